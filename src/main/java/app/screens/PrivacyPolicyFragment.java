/*
 * Screen that shows a privacy policy text with tappable links and a back control. onCreateView
 * inflates the layout inside a traced segment. onViewCreated then finds the navigation controller
 * and enables link handling on the text view. It also hands both the fragment and the controller
 * to a ButtonClickListener2 on one image view.
 */
package app.screens;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import app.viewmodel.ShopViewModel;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

@Instrumented
public final class PrivacyPolicyFragment extends Fragment implements TraceFieldInterface {
   public final ViewModelLazy viewModel;

   public PrivacyPolicyFragment() {
      FragmentProvider ownerProducer = new FragmentProvider(this, 9);
      Lazy lazyOwner = LazyKt.lazy(new ViewModelOwnerProvider(ownerProducer, 9));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(ShopViewModel.class);
      ViewModelStoreProvider storeProducer = new ViewModelStoreProvider(lazyOwner, 10);
      ViewModelStoreProvider extrasProducer = new ViewModelStoreProvider(lazyOwner, 11);
      ViewModelFactoryProvider factoryPromise = new ViewModelFactoryProvider(this, lazyOwner, 5);
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer);
   }

   @Override
   public void _nr_setTrace(Trace trace) {
      // the trace handed in by the agent is not kept
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Never repeats, even when enterMethod throws NoSuchFieldError. The view is inflated once.
      while (true) {
         try {
            TraceMachine.enterMethod(null, "PrivacyPolicyFragment#onCreateView", null);
         } catch (NoSuchFieldError e) {
            // the agent field is absent: the method goes on untraced
         }
         Intrinsics.checkNotNullParameter(inflater, "inflater");
         // attachToRoot is false because the fragment system attaches the returned view itself;
         // the result is checked for null before tracing ends.
         View view = inflater.inflate(2131492922, container, false);
         Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
         // Closes the segment opened by enterMethod above before the view is returned.
         TraceMachine.exitMethod();
         return view;
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Throws IllegalStateException when this fragment has no NavController.
      NavController navController = FragmentKt.findNavController(this);
      // The found view is used as a TextView; findViewById returns null when the id is absent from
      // this layout.
      TextView privacyPolicyContent = (TextView)view.findViewById(2131296684);
      // Without LinkMovementMethod, link spans in the text are drawn but do not react to taps;
      // getInstance returns one shared instance.
      privacyPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());
      ((ImageView)view.findViewById(2131296271)).setOnClickListener(new ButtonClickListener2(this, navController));
   }
}
