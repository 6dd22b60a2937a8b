/*
 * Rating screen with five star views. onViewCreated wires two image views to MenuClickListener
 * actions 28 and 29. It collects the stars in order into starViews and gives each an
 * IndexedClickListener carrying this fragment, the star's zero-based position and 1. A further
 * view gets NavClickListener action 0.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;
import kotlin.LazyKt;
import levels.IndexedClickListener;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.LeaderboardViewModel;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.util.Arrays;
import java.util.List;

@Instrumented
public final class RateUsFragment extends Fragment implements TraceFieldInterface {
   /**
    * Null until onViewCreated runs; after that, a fixed-size list of the five stars in order.
    */
   public List starViews;

   public RateUsFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this, 11);
      LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 11));
      Reflection.getOrCreateKotlinClass(LeaderboardViewModel.class);
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // Begins the trace for this fragment before the onCreate segment is entered.
      TraceMachine.startTracing("RateUsFragment");
      while (true) {
         try {
            TraceMachine.enterMethod(null, "RateUsFragment#onCreate", null);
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
            TraceMachine.enterMethod(null, "RateUsFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         View view = inflater.inflate(2131492923, container, false);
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
      ((ImageView)view.findViewById(2131296500)).setOnClickListener(new MenuClickListener(navController, 28));
      ((ImageView)view.findViewById(2131296732)).setOnClickListener(new MenuClickListener(navController, 29));
      // The runtime array type is ImageView[], so storing any view that is not an ImageView throws
      // ArrayStoreException.
      View[] stars = new ImageView[5];
      // requireView returns the view made by onCreateView, the same one passed in here; it throws
      // IllegalStateException if there is none.
      stars[0] = this.requireView().findViewById(2131296762);
      stars[1] = this.requireView().findViewById(2131296763);
      stars[2] = this.requireView().findViewById(2131296764);
      stars[3] = this.requireView().findViewById(2131296765);
      stars[4] = this.requireView().findViewById(2131296766);
      // Arrays.asList wraps the array without copying, so the list has a fixed size of five.
      List list = Arrays.asList(stars);
      Intrinsics.checkNotNullExpressionValue(list, "asList(...)");
      this.starViews = list;
      int index = 0;

      for (Object item : list) {
         int next = index + 1;
         // index turns negative only on int overflow, which five items never reach, so this branch
         // does not run here.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         ImageView star = (ImageView)item;
         // Stars get indices 0 to 4 in the order they were placed in the array.
         star.setOnClickListener(new IndexedClickListener(this, index, 1));
         index = next;
      }

      view.findViewById(2131296731).setOnClickListener(new NavClickListener(navController, 0));
   }
}
