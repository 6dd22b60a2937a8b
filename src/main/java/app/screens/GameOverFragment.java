/*
 * Game-over screen. onCreate reads the level index from the fragment arguments into levelIndex,
 * and onCreateView inflates the layout. onViewCreated gives the return, home and continue buttons
 * MenuClickListeners. It gives the play-again button a ButtonClickListener2 that holds both the
 * nav controller and this fragment.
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

import app.viewmodel.SplashViewModel;
import com.pelvivex.slugit.R;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@Instrumented
public final class GameOverFragment extends Fragment implements TraceFieldInterface {
    /**
     * Stays -1 until onCreate runs. After that it holds the level_index argument, which is 0 when
     * the key is missing, since Bundle.getInt defaults to 0.
     */
    public int levelIndex;

    public GameOverFragment() {
        super();
        LazyKt.lazy(
                new ViewModelOwnerProvider(
                        new FragmentProvider(this, 1), 1));
        Reflection.getOrCreateKotlinClass(SplashViewModel.class);
        this.levelIndex = -1;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        // the trace handed in by the agent is not kept
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("GameOverFragment");
        // A NoSuchFieldError from enterMethod leaves it untraced. The argument read runs after the
        // enter and before the paired exitMethod.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "GameOverFragment#onCreate", null);
            } catch (NoSuchFieldError e) {
                // the agent field is absent: the method goes on untraced
            }
            super.onCreate(savedInstanceState);
            // requireArguments throws IllegalStateException when the fragment has no arguments
            // bundle, so navigation to this screen must supply one.
            levelIndex = requireArguments().getInt("level_index");
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in onCreate, the loop body runs once, with the null check and inflation between
        // enterMethod and the paired exitMethod.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "GameOverFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                // the agent field is absent: the method goes on untraced
            }
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            View inflate = inflater.inflate(R.layout.fragment_game_over, container, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
            TraceMachine.exitMethod();
            return inflate;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // All four buttons share this controller. Only the play-again listener is also given this
        // fragment.
        NavController navController = FragmentKt.findNavController(this);
        ((ImageView) view.findViewById(R.id.returnToMenuButton)).setOnClickListener(new MenuClickListener(navController, 5));
        ((ImageView) view.findViewById(R.id.homeButton)).setOnClickListener(new MenuClickListener(navController, 6));
        ((ImageView) view.findViewById(R.id.playAgainButton)).setOnClickListener(new ButtonClickListener2(navController, this, 0));
        ((ImageView) view.findViewById(R.id.continueButton)).setOnClickListener(new MenuClickListener(navController, 7));
    }
}
