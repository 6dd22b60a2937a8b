/*
 * Main menu screen that inflates its layout and, once the view exists, binds four clickable views
 * to MenuClickListener instances. All four listeners share the fragment's NavController and differ
 * only by the code passed, 11 through 14. onCreate opens a named trace and brackets the superclass
 * call inside it, and onCreateView brackets inflation the same way.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import app.viewmodel.MatchViewModel;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.NavController;

@Instrumented
public final class MainMenuFragment extends Fragment implements TraceFieldInterface {
    public MainMenuFragment() {
        FragmentProvider fragmentLambda = new FragmentProvider(this, 4);
        LazyKt.lazy(new ViewModelOwnerProvider(fragmentLambda, 4));
        Reflection.getOrCreateKotlinClass(MatchViewModel.class);
    }

    // Required by TraceFieldInterface; the trace is not kept.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // startTracing opens the trace for this screen before enterMethod, so that the onCreate
        // timing is recorded inside it.
        TraceMachine.startTracing("MainMenuFragment");
        TraceMachine.enterMethod(null, "MainMenuFragment#onCreate", null);
        super.onCreate(savedInstanceState);
        TraceMachine.exitMethod();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        TraceMachine.enterMethod(null, "MainMenuFragment#onCreateView", null);

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        View inflate = layoutInflater.inflate(2131492917, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TraceMachine.exitMethod();
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // findNavController throws IllegalStateException if the fragment has no NavController. The
        // lookup happens once, here, and the one controller is handed to each of the four
        // listeners below.
        NavController navController = FragmentKt.findNavController(this);
        ((ImageView) view.findViewById(2131296732)).setOnClickListener(new MenuClickListener(navController, 11));
        ((ImageView) view.findViewById(2131296495)).setOnClickListener(new MenuClickListener(navController, 12));
        ((AppCompatButton) view.findViewById(2131296670)).setOnClickListener(new MenuClickListener(navController, 13));
        ((AppCompatButton) view.findViewById(2131296671)).setOnClickListener(new MenuClickListener(navController, 14));
    }
}
