/*
 * Loading screen that shows an animated GIF and reacts to a LoadingViewModel's progress flow.
 * onViewCreated attaches the GIF drawable, collects progressFlow in the view lifecycle scope with
 * LoadingEffectLambda run on each value, and registers a back-press callback. onResume relaunches
 * GifStartSuspend through onDispatch.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.channels.ChannelSentinels;
import app.viewmodel.LoadingViewModel;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

@Instrumented
public final class LoadingFragment extends Fragment implements TraceFieldInterface {
    public final ViewModelLazy viewModel$delegate;
    public GifImageView loadingGif;
    public int pendingCount;
    public GifDrawable gifDrawable;

    public LoadingFragment() {
        // All three producers read the same ownerLazy, so the store, the creation extras and the
        // factory come from one owner. ViewModelLazy builds the view model only on its first
        // getValue, never during construction.
        FragmentProvider fragmentLambda = new FragmentProvider(this, 3);
        Lazy ownerLazy = LazyKt.lazy(new ViewModelOwnerProvider(fragmentLambda, 3));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoadingViewModel.class);
        ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(ownerLazy, 2);
        ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(ownerLazy, 3);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(this, ownerLazy, 1);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * The view model the delegate holds, as the Kotlin screens read it.
     */
    public final LoadingViewModel getViewModel() {
        return (LoadingViewModel) viewModel$delegate.getValue();
    }

    // Required by TraceFieldInterface; the trace is not kept.
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's, so the job is cancelled when
     * the fragment is destroyed. Each call starts another coroutine.
     */
    public void onDispatch() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GifStartSuspend(this, null));
    }

    /**
     * The GIF plays again each time the screen comes back to the front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        onDispatch();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        TraceMachine.enterMethod(null, "LoadingFragment#onCreateView", null);

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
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
        // A new drawable is decoded for each view creation. findViewById returns null when the
        // layout has no such id, which is why setting the drawable is guarded.
        gifDrawable = new GifDrawable(getResources(), 2131165397);

        GifImageView gifImageView2 = loadingGif;
        if (gifImageView2 != null) {
            gifImageView2.setImageDrawable(gifDrawable);
        }

        LoadingViewModel viewModel = (LoadingViewModel) viewModel$delegate.getValue();
        Flow effectsFlow = FlowKt.onEach(viewModel.progressFlow, new LoadingEffectLambda(this, null));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The view lifecycle scope is cancelled when the view is destroyed. Collection stops with
        // it, and a re-created view starts a fresh collection instead of adding a second one.
        ChannelSentinels.collectIn(effectsFlow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));

        // getActivity is null when the fragment is not attached, and then no callback is
        // registered.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            var onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner backPressOwner = getViewLifecycleOwner();
                // Created enabled: while the view lifecycle owner is at least started, the
                // dispatcher gives back presses to this callback instead of the default handling.
                // The callback is removed when that owner is destroyed.
                OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        new CallbackHandler(0).invoke(this);
                    }
                };
                if (backPressOwner != null) {
                    onBackPressedDispatcher.addCallback(backPressOwner, callback);
                } else {
                    onBackPressedDispatcher.addCallback(callback);
                }
            }
        }
    }
}
