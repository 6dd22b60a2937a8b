/*
 * Zero-argument function that supplies the ViewModelProvider.Factory for a ViewModelLazy. It
 * forces the shared owner lazy. It uses the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise falls back to the fragment's default factory.
 * The lazy is shared with the store and extras producers, so all three read the same owner, and
 * the owner is resolved once and then reused.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {

    /**
     * Selects a branch in invoke, but every branch, including the fallthrough for other indexes,
     * runs the same steps, so it has no effect on the result.
     */
    public final int caseIndex;
    /**
     * Used only as the fallback when the owner gives no default factory.
     */
    public final Fragment fragment;
    /**
     * Shared with the ViewModelStoreProvider instances of the same ViewModelLazy; the getValue
     * call here may be the one that first resolves the owner.
     */
    public final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex){
            case 0: {
                // In CosmoCrusherFragment the owner is the fragment itself. androidx Fragment
                // implements HasDefaultViewModelProviderFactory, so the first branch returns that
                // fragment's factory and the fallback is not reached.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                // An owner that implements only ViewModelStoreOwner gives null here and leads to
                // the fallback below.
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner also falls through to the fragment's default
                    // factory instead of being returned.
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            case 1: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            case 2: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            case 4: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                if (factoryOwner != null) {
                    ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                return this.fragment.getDefaultViewModelProviderFactory();
            }
        }
        // Indexes outside 0 to 5 reach this copy of the same lookup.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
