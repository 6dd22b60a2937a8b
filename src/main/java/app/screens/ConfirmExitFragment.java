/*
 * Screen fragment that inflates its layout inside a traced section. Once the view exists, it looks
 * up the navigation controller and gives each of three image views its own MenuClickListener,
 * built from that controller and a distinct action index (0, 1, 2). All three listeners share the
 * one controller found in onViewCreated.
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
import kotlin.jvm.internal.Intrinsics;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

@Instrumented
public final class ConfirmExitFragment extends Fragment implements TraceFieldInterface {
   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Never repeats, even when enterMethod throws NoSuchFieldError.
      while (true) {
         try {
            // Opens a traced segment under this name; exitMethod below closes it, so the two calls
            // must stay paired on the return path.
            TraceMachine.enterMethod(null, "ConfirmExitFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         // attachToRoot is false: the fragment system adds the returned view to the container
         // itself.
         View view = inflater.inflate(2131492912, container, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         TraceMachine.exitMethod();
         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Throws IllegalStateException when no NavController is found for this fragment, before any
      // listener is set.
      NavController navController = FragmentKt.findNavController(this);
      ((ImageView)view.findViewById(2131296732)).setOnClickListener(new MenuClickListener(navController, 0));
      ((ImageView)view.findViewById(2131296403)).setOnClickListener(new MenuClickListener(navController, 1));
      ((ImageView)view.findViewById(2131296547)).setOnClickListener(new MenuClickListener(navController, 2));
   }
}
