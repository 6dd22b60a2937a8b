/*
 * Information screen. In onViewCreated it gives the return and home buttons MenuClickListeners.
 * One view opens the privacy policy page through ButtonClickListener3 case 0, and another gets
 * MenuClickListener case 10. Nothing is read from arguments or a view model, so the lifecycle
 * methods only wrap the superclass work in tracing.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.viewmodel.ScoreViewModel;
import com.pelvivex.slugit.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Instrumented
public final class InfoFragment extends Fragment implements TraceFieldInterface {

    public InfoFragment() {
        super();
        LazyKt.lazy(
                new ViewModelOwnerProvider(
                        new FragmentProvider(this, 2), 2));
        Reflection.getOrCreateKotlinClass(ScoreViewModel.class);
    }

    // Required by TraceFieldInterface; the trace is not kept.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("InfoFragment");
        // The body returns on its first pass, so the loop runs once, with super.onCreate inside
        // the traced section.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "InfoFragment#onCreate", null);
            } catch (NoSuchFieldError e) {
                // the agent field is absent: the method goes on untraced
            }
            super.onCreate(savedInstanceState);
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A NoSuchFieldError from enterMethod leaves it untraced; inflation happens after the
        // enter and before the paired exitMethod.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "InfoFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                // the agent field is absent: the method goes on untraced
            }
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            View inflate = inflater.inflate(R.layout.fragment_info, container, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            TraceMachine.exitMethod();
            return inflate;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host.
        NavController navController = FragmentKt.findNavController(this);
        ((ImageView) view.findViewById(R.id.returnToMenuButton)).setOnClickListener(new MenuClickListener(navController, 8));
        ((ImageView) view.findViewById(R.id.homeButton)).setOnClickListener(new MenuClickListener(navController, 9));
        // The listener gets this fragment and reads its context at click time; if the fragment is
        // detached by then, the click does nothing.
        view.findViewById(2131296683).setOnClickListener(new ButtonClickListener3(this, 0));
        view.findViewById(2131296688).setOnClickListener(new MenuClickListener(navController, 10));
    }
}
