/*
 * Settings screen where three pairs of buttons step animation quality, animation speed and
 * difficulty through SettingsClickListener actions 0 to 5. A seventh view gets action 6, and a
 * back control gets NavClickListener action 1. Three dot indicators show the current values:
 * viewModel.homeRepository is passed through a DotsIndicatorUpdater and collected in the view
 * lifecycle scope, so each emitted GameSettings redraws the dots while the view exists. The
 * HomeViewModel is bound lazily and shared with the listeners through getViewModel.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.channels.ChannelSentinels;
import com.pelvivex.slugit.view.DotsIndicatorView;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.HomeViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.LifecycleOwnerKt;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

@Instrumented
public final class SettingsFragment extends Fragment implements TraceFieldInterface {
   public final ViewModelLazy viewModel;

   public SettingsFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this, 12);
      // The store and extras producers below share this lazy owner, so they resolve the same
      // owner.
      Lazy lazyOwner = LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 12));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
      ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(lazyOwner, 12);
      ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazyOwner, 13);
      ViewModelFactoryProvider factoryPromise = new ViewModelFactoryProvider(this, lazyOwner, 6);
      // No view model exists yet; ViewModelLazy creates or fetches it on the first getValue.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer);
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   /**
    * Every call returns the one instance held by the lazy; the click listeners call this on each
    * tap.
    */
   public final HomeViewModel getViewModel() {
      return (HomeViewModel)this.viewModel.getValue();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      while (true) {
         try {
            TraceMachine.enterMethod(null, "SettingsFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         // attachToRoot is false: the fragment system adds the returned view to the container.
         View view = inflater.inflate(2131492925, container, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         TraceMachine.exitMethod();
         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Throws IllegalStateException when no NavController is found, before any listener is set.
      NavController navController = FragmentKt.findNavController(this);
      ((ImageView)view.findViewById(2131296500)).setOnClickListener(new NavClickListener(navController, 1));
      ((ImageButton)view.findViewById(2131296579)).setOnClickListener(new SettingsClickListener(this, 0));
      ((ImageButton)view.findViewById(2131296677)).setOnClickListener(new SettingsClickListener(this, 1));
      ((ImageButton)view.findViewById(2131296580)).setOnClickListener(new SettingsClickListener(this, 2));
      ((ImageButton)view.findViewById(2131296678)).setOnClickListener(new SettingsClickListener(this, 3));
      ((ImageButton)view.findViewById(2131296581)).setOnClickListener(new SettingsClickListener(this, 4));
      ((ImageButton)view.findViewById(2131296679)).setOnClickListener(new SettingsClickListener(this, 5));
      ((ImageView)view.findViewById(2131296705)).setOnClickListener(new SettingsClickListener(this, 6));
      DotsIndicatorView dotsFirst = (DotsIndicatorView)view.findViewById(2131296338);
      DotsIndicatorView dotsSecond = (DotsIndicatorView)view.findViewById(2131296339);
      DotsIndicatorView dotsThird = (DotsIndicatorView)view.findViewById(2131296431);
      HomeViewModel viewModel = this.getViewModel();
      // Built with a null completion; onEach calls invoke, which makes a new updater through
      // create for each value, so this instance only carries the three views.
      DotsIndicatorUpdater updater = new DotsIndicatorUpdater(dotsFirst, dotsSecond, dotsThird, null);
      // onEach only wraps the flow; the updater runs on each emission once collection begins.
      Flow settingsFlow = FlowKt.onEach(viewModel.homeRepository, updater);
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // The view lifecycle scope is cancelled when the view is destroyed, so collection ends with
      // the view and starts again in the next onViewCreated.
      ChannelSentinels.collectIn(settingsFlow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
   }
}
