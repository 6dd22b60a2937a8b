/*
 * Zero-argument function that calls the function it wraps and casts the result to
 * ViewModelStoreOwner. Wrapped in a lazy, it yields the owner shared by a view model's store,
 * factory and extras producers.
 */
package app.screens;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {

    public final int caseIndex;
    public final Function0 source;

    public ViewModelOwnerProvider(Lambda source, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        // The cast happens here, so a source that is not a Function0 fails with ClassCastException
        // at construction, not on invoke.
        this.source = (Function0) source;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex){
            // Every index, and the fallthrough, does the same thing. A source that returns
            // something other than a ViewModelStoreOwner throws ClassCastException here.
            case 0: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 1: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 2: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 3: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 4: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 5: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 6: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 7: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 8: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 9: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 10: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
            case 11: return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
        }
        return (ViewModelStoreOwner) ((Function0) (this.source)).invoke();
    }
}
