/*
 * Zero-argument Kotlin function that returns the fragment given to its constructor; it is the
 * first link of the view model owner chain.
 */
package app.screens;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {

    public final int caseIndex;
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Every case, and the fallthrough for any other index, returns the same fragment, so
        // caseIndex never changes the result.
        switch (caseIndex){
            case 0: return (Fragment) (this.fragment);

            case 1: return (Fragment) (this.fragment);

            case 2: return (Fragment) (this.fragment);

            case 3:
                return (Fragment) (this.fragment);
            case 4: return (Fragment) (this.fragment);

            case 5:
                return (Fragment) (this.fragment);
            case 6: return (Fragment) (this.fragment);

            case 7:
                return (Fragment) (this.fragment);
            case 8: return (Fragment) (this.fragment);

            case 9:
                return (Fragment) (this.fragment);
            case 10: return (Fragment) (this.fragment);

            case 11:
                return (Fragment) (this.fragment);
        }
        return (Fragment) (this.fragment);
    }
}
