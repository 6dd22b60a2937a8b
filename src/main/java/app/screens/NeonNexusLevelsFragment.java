/*
 * Level-select screen that shows twelve levels, numbered 1 to 12, in a three-column grid and keeps
 * its adapter in step with the profile data. A ProfileViewModel is bound lazily in the constructor
 * and first fetched in onViewCreated. Its profileRepository flow is passed through a ListBuilder
 * tied to the adapter and collected in the view lifecycle scope, so updates stop with the view.
 * Two image views get MenuClickListener actions 23 and 24, and picking a level goes to a
 * LevelSelectAction holding the navigation controller.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelSentinels;
import kotlin.Lazy;
import app.state.ErrorHandler;
import decoration.LevelItemDecoration;
import androidx.lifecycle.ViewModelLazy;
import kotlin.LazyKt;
import app.levels.LevelAdapter;
import app.levels.LevelItem;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.ProfileViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.util.ArrayList;

@Instrumented
public final class NeonNexusLevelsFragment extends Fragment implements TraceFieldInterface {
   public final ViewModelLazy viewModel;

   public NeonNexusLevelsFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this, 8);
      // The owner is resolved lazily and shared by the store and extras producers below, so both
      // read from the same owner.
      Lazy lazyOwner = LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 8));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
      ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(lazyOwner, 8);
      ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazyOwner, 9);
      ViewModelFactoryProvider factoryPromise = new ViewModelFactoryProvider(this, lazyOwner, 4);
      // Nothing is created here; ViewModelLazy looks up or builds the view model on its first
      // getValue call.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer);
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Starts a trace for this fragment before onCreate enters its own traced segment.
      TraceMachine.startTracing("NeonNexusLevelsFragment");
      // The loop never repeats, even when enterMethod throws NoSuchFieldError. super.onCreate and
      // exitMethod run once.
      while (true) {
         try {
            TraceMachine.enterMethod(null, "NeonNexusLevelsFragment#onCreate", null);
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
      while (true) {
         try {
            TraceMachine.enterMethod(null, "NeonNexusLevelsFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         View view = inflater.inflate(2131492921, container, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         TraceMachine.exitMethod();
         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      NavController navController = FragmentKt.findNavController(this);
      ((ImageView)view.findViewById(2131296500)).setOnClickListener(new MenuClickListener(navController, 23));
      ((ImageView)view.findViewById(2131296732)).setOnClickListener(new MenuClickListener(navController, 24));
      View found = view.findViewById(2131296531);
      Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
      RecyclerView recyclerView = (RecyclerView)found;
      this.getContext();
      // Three columns over twelve items gives four full rows.
      recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
      ArrayList levels = new ArrayList<>(12);
      int level = 0;

      // level is raised before the add, so the items run 1..12, not 0..11; each is built with true
      // as its second argument.
      while(level < 12) {
         level++;
         levels.add(new LevelItem(level, true));
      }

      LevelSelectAction onLevelSelected = new LevelSelectAction(navController);
      LevelAdapter adapter = new LevelAdapter(levels, onLevelSelected);
      recyclerView.setAdapter(adapter);
      recyclerView.addItemDecoration(new LevelItemDecoration());
      // First access here creates or fetches the view model, after the fragment already has a
      // view.
      ProfileViewModel viewModel = (ProfileViewModel)this.viewModel.getValue();
      ListBuilder updater = new ListBuilder(adapter, null);
      ErrorHandler unlockedLevels = viewModel.profileRepository;
      // onEach only wraps the flow: the ListBuilder runs on each emission once collection starts,
      // and nothing runs before that.
      Flow levelsFlow = FlowKt.onEach(unlockedLevels, updater);
      LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
      // Collection is bound to the view lifecycle scope rather than the fragment's; that scope is
      // cancelled when the view is destroyed, so a recreated view starts a fresh collection.
      ChannelSentinels.collectIn(levelsFlow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
   }
}
