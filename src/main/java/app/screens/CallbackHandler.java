/*
 * Kotlin one-argument function whose result is always Unit. Case 0 null-checks its argument as an
 * OnBackPressedCallback. Any other index unboxes the argument as an Integer, so a wrong type
 * throws ClassCastException and a null throws NullPointerException.
 */
package app.screens;

import androidx.activity.OnBackPressedCallback;

import com.pelvivex.slugit.view.CosmoCrusherView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackHandler implements Function1 {

    public final int caseIndex;

    public CallbackHandler(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object level) {
        Unit unit = Unit.INSTANCE;
        switch (caseIndex){
            case 0:
                OnBackPressedCallback callback = (OnBackPressedCallback) level;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                return unit;

            default:
                ((Integer) level).intValue();
                int tickDelay = CosmoCrusherView.INITIAL_STATE;
                return unit;
        }
    }
}
