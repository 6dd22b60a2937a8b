/*
 * Follow-up rating screen. onCreate starts a trace named after the fragment, and onCreateView
 * inflates the layout in a traced segment. onViewCreated then binds three views to
 * MenuClickListener actions 25, 26 and 27, all sharing one navigation controller.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import kotlin.LazyKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.PlayerViewModel;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

@Instrumented
public final class RateUsFinalFragment extends Fragment implements TraceFieldInterface {
   public RateUsFinalFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this, 10);
      LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 10));
      Reflection.getOrCreateKotlinClass(PlayerViewModel.class);
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // startTracing begins the trace for this fragment; the enterMethod call below opens a
      // segment within it.
      TraceMachine.startTracing("RateUsFinalFragment");
      // Never repeats, even when enterMethod throws NoSuchFieldError. super.onCreate runs once.
      while (true) {
         try {
            TraceMachine.enterMethod(null, "RateUsFinalFragment#onCreate", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         super.onCreate(savedInstanceState);
         // Closes the onCreate segment; it runs whether or not enterMethod succeeded.
         TraceMachine.exitMethod();
         return;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      while (true) {
         try {
            TraceMachine.enterMethod(null, "RateUsFinalFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         // attachToRoot is false: the returned view is added to the container by the fragment
         // system, not here.
         View view = inflater.inflate(2131492924, container, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         TraceMachine.exitMethod();
         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Throws IllegalStateException if no NavController is found for this fragment; that happens
      // before any listener is set.
      NavController navController = FragmentKt.findNavController(this);
      ((ImageView)view.findViewById(2131296500)).setOnClickListener(new MenuClickListener(navController, 25));
      ((ImageView)view.findViewById(2131296732)).setOnClickListener(new MenuClickListener(navController, 26));
      // Unlike the two views above, this one is not cast to ImageView, so any View type at this id
      // takes the listener.
      view.findViewById(2131296403).setOnClickListener(new MenuClickListener(navController, 27));
   }
}
