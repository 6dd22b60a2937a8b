package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.ads.wk;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import B2.LazyValue;
import M2.ClassRef;
import M2.ClassRefs;
import M2.Intrinsics;
import N1.Lazies;
import U2.CoroutineBuilders;
import W2.ChannelSentinels;
import Z0.LoadingViewModel;
import b.BackPressCallback;
import b.DispatcherActivity;
import k1.ViewModelDelegate;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Loading screen. It plays a GIF, reacts to effects from LoadingViewModel and installs a
 * back-press callback bound to the view lifecycle.
 */
@Instrumented
public final class LoadingFragment extends Fragment implements TraceFieldInterface {
    public final ViewModelDelegate viewModel$delegate;
    public GifImageView loadingGif;
    public int pendingCount;
    public GifDrawable gifDrawable;

    /**
     * The view model is resolved lazily on the first getValue(), so constructing the fragment
     * never touches the view-model store.
     */
    public LoadingFragment() {
        FragmentLambda fragmentLambda = new FragmentLambda(this, 3);
        LazyValue ownerLazy = Lazies.lazy(new OwnerLambda(fragmentLambda, 3));
        ClassRef viewModelClass = ClassRefs.classOf(LoadingViewModel.class);
        LazyOwnerLambda storeProducer = new LazyOwnerLambda(ownerLazy, 2);
        LazyOwnerLambda extrasProducer = new LazyOwnerLambda(ownerLazy, 3);
        FactoryLambda factoryProducer = new FactoryLambda(this, ownerLazy, 1);
        viewModel$delegate = new ViewModelDelegate(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    // Required by TraceFieldInterface; the trace is not kept.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    /**
     * Runs in the fragment's lifecycle scope, so the coroutine is cancelled when the fragment is
     * destroyed.
     */
    public void onDispatch() {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadingDispatchLambda(this, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // This call and exitMethod must stay paired. Any early return added between them needs its
        // own exitMethod.
        TraceMachine.enterMethod(null, "LoadingFragment#onCreateView", null);

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(2131492916, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        TraceMachine.exitMethod();
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        GifImageView gifImageView = view.findViewById(2131296487);
        loadingGif = gifImageView;
        gifDrawable = new GifDrawable(getResources(), 2131165397);

        // findViewById returns null when the layout lacks this id. The drawable is then created
        // but never shown.
        GifImageView gifImageView2 = loadingGif;
        if (gifImageView2 != null) {
            gifImageView2.setImageDrawable(gifDrawable);
        }

        LoadingViewModel viewModel = (LoadingViewModel) viewModel$delegate.getValue();
        // Effects are collected in the view lifecycle scope, not the fragment's. Collection stops
        // when the view is destroyed and starts again on the next onViewCreated.
        wk effectsFlow = new wk(viewModel.effects, 9, new LoadingEffectLambda(this, null));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        ChannelSentinels.collectIn(effectsFlow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));

        DispatcherActivity activity = getActivity();
        if (activity != null) {
            var onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner backPressOwner = getViewLifecycleOwner();
                BackPressCallback callback = new BackPressCallback(true, new BackPressHandler(0));
                // With an owner, the dispatcher drops the callback when the view is destroyed. The
                // other branch registers it without an owner.
                if (backPressOwner != null) {
                    onBackPressedDispatcher.addCallback(backPressOwner, callback);
                } else {
                    onBackPressedDispatcher.addUnownedCallback(callback);
                }
            }
        }
    }
}
