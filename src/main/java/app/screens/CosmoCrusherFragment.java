/*
 * Game screen fragment. It inflates a layout with the crusher view and puts a banner view into a
 * container. It wires two navigation buttons and the score and game-over callbacks. It also passes
 * each emission of the ConfigViewModel settings flow to the crusher view. The view model's store,
 * factory and creation extras all resolve through one shared lazy owner, which is this fragment,
 * so the model is scoped to the fragment.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.viewmodel.ConfigViewModel;
import com.pelvivex.slugit.R;
import com.pelvivex.slugit.view.CosmoCrusherView;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@Instrumented
public final class CosmoCrusherFragment extends Fragment implements TraceFieldInterface {
    /**
     * Nothing is created in the constructor; the model is built on the first getValue call, which
     * happens in onViewCreated.
     */
    public final ViewModelLazy viewModel;

    public CosmoCrusherFragment() {
        super();
        // FragmentProvider returns this fragment and ViewModelOwnerProvider casts it to
        // ViewModelStoreOwner. The lazy caches that owner, so all three producers below share it.
        Lazy ownerLazy =
                LazyKt.lazy(
                        new ViewModelOwnerProvider(
                                new FragmentProvider(this, 0), 0));
        // Producers are passed in the order store, factory, extras. ViewModelStoreProvider case 0
        // returns the owner's ViewModelStore. The factory provider falls back to this fragment's
        // default factory. ViewModelStoreProvider case 1 returns the owner's default
        // CreationExtras or Empty.
        this.viewModel =
                new ViewModelLazy(
                        Reflection.getOrCreateKotlinClass(ConfigViewModel.class),
                        new ViewModelStoreProvider(ownerLazy, 0),
                        new ViewModelFactoryProvider(this, ownerLazy, 0),
                        new ViewModelStoreProvider(ownerLazy, 1));
    }

    // Required by TraceFieldInterface; the trace is not kept.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("CosmoCrusherFragment");
        // A NoSuchFieldError from enterMethod leaves it untraced. super.onCreate runs once, after
        // the enter, and exitMethod pairs with that enter.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "CosmoCrusherFragment#onCreate", null);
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
        // The body returns on its first pass, so the loop runs once, with inflation and banner
        // setup between enterMethod and the paired exitMethod.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "CosmoCrusherFragment#onCreateView", null);
            } catch (NoSuchFieldError e) {
                // the agent field is absent: the method goes on untraced
            }
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            View view = inflater.inflate(R.layout.fragment_cosmo_crusher, container, false);
            f1.h_2 adView = new f1.f_2(view.getContext());
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adView.setAdSize(f1.e_2.h);
            FrameLayout bannerContainer = (FrameLayout) view.findViewById(R.id.bannerAdContainer);
            // Emptied first so the banner added next is the container's only child.
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            D0.l_2 onFailure = new D0.l_2(27);
            adView.a(new f1.d_2(onFailure));
            TraceMachine.exitMethod();
            return view;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        NavController navController = FragmentKt.findNavController(this);
        ((ImageView) view.findViewById(R.id.returnToMenuButton)).setOnClickListener(new MenuClickListener(navController, 3));
        ((ImageView) view.findViewById(R.id.homeButton)).setOnClickListener(new MenuClickListener(navController, 4));
        TextView scoreText = (TextView) view.findViewById(R.id.scoreTextView);
        // Starts at a score of zero until the crusher view reports a score through the callback
        // set below.
        scoreText.setText(getString(R.string.score, Integer.valueOf(0)));
        CosmoCrusherView crusherView = (CosmoCrusherView) view.findViewById(2131296410);
        crusherView.setOnScoreUpdate(new ScoreAction(scoreText, this));
        // The game-over callback gets this fragment and the nav controller; the score callback
        // above gets the score text and this fragment.
        crusherView.setOnGameOver(new ScoreAction(this, navController));
        ConfigViewModel model = (ConfigViewModel) viewModel.getValue();
        CrusherDifficultyUpdater updater = new CrusherDifficultyUpdater(crusherView, null);
        // onEach hands every settings value to the updater as it passes through; nothing is
        // collected until launchIn below.
        Flow flow = FlowKt.onEach(model.settingsStore, updater);
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The view lifecycle scope cancels collection when the view is destroyed. A recreated view
        // starts its own collection from its own onViewCreated.
        FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
    }
}
