package app.viewmodel;

import androidx.fragment.app.o;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import fa.q0_2;

import fb.ec0;

import gh.j_2;

public final class FragmentViewModelKt {
    /**
     * Resolves a view model of the given class for a fragment; the store comes from the owner
     * returned by X(), and qualifier and parameters are not passed on to the lookup here.
     */
    public static final <T extends ViewModel> T viewModel(o fragment, nj.a_2 qualifier, mh.b_2<T> clazz, fh.a_2<? extends mj.a_2> parameters) {
        q0_2.g(fragment, "<this>");
        // Supplies the view model store of the owner returned by X()
        final class OwnerProvider extends j_2 implements fh.a_2 {
            public OwnerProvider() {
                super(0);
            }

            @Override
            public Object a() {
                ViewModelStore store = fragment.X().getViewModelStore();
                q0_2.f(store, "storeOwner.viewModelStore");
                return new bj.a_2(store, null, 2);
            }
        }
        // Resolution goes through the fragment's own container scope, so the instance lives as
        // long as the store it is saved in.
        return (T) o7.a_2.l(ec0.b(fragment), null, null, new OwnerProvider(), clazz, null);
    }
}
