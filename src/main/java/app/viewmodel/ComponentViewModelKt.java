package app.viewmodel;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import fa.q0_2;

import fb.ec0;

import gh.j_2;

import qh.e0_2;

public final class ComponentViewModelKt {

    /**
     * Picks the lookup scope by the owner's type; either way the view model is kept in the owner's
     * own view model store.
     */
    public static final <T extends ViewModel> T viewModel(ViewModelStoreOwner owner, nj.a_2 qualifier, mh.b_2<T> clazz, fh.a_2<? extends mj.a_2> parameters) {
        q0_2.g(owner, "<this>");
        ViewModel viewModel;
        // Owners that are ComponentCallbacks get their scope from ec0.b, the same path the
        // fragment variant takes.
        if (owner instanceof ComponentCallbacks) {
            final class ScopeOwnerProvider extends j_2 implements fh.a_2 {
                public ScopeOwnerProvider() {
                    super(0);
                }

                @Override
                public Object a() {
                    ViewModelStoreOwner storeOwner = owner;
                    q0_2.g(storeOwner, "storeOwner");
                    ViewModelStore store = storeOwner.getViewModelStore();
                    q0_2.f(store, "storeOwner.viewModelStore");
                    return new bj.a_2(store, null, 2);
                }
            }
            // Unlike the fragment variant, qualifier and parameters are passed through to the
            // lookup.
            viewModel = o7.a_2.l(ec0.b((ComponentCallbacks) owner), qualifier, null, new ScopeOwnerProvider(), clazz, parameters);
        } else {
            // Other owners fall back to the global application, which must already be started or
            // this throws.
            ej.b_2 koinApplication = e0_2.F;
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            final class GlobalOwnerProvider extends j_2 implements fh.a_2 {
                public GlobalOwnerProvider() {
                    super(0);
                }

                @Override
                public Object a() {
                    ViewModelStoreOwner storeOwner = owner;
                    q0_2.g(storeOwner, "storeOwner");
                    ViewModelStore store = storeOwner.getViewModelStore();
                    q0_2.f(store, "storeOwner.viewModelStore");
                    return new bj.a_2(store, null, 2);
                }
            }
            GlobalOwnerProvider ownerProvider = new GlobalOwnerProvider();
            // Resolves from the root scope of the started application, so no per-component scope
            // is involved.
            viewModel = o7.a_2.l(koinApplication.a.d, qualifier, null, ownerProvider, clazz, parameters);
        }
        return (T) viewModel;
    }

}
