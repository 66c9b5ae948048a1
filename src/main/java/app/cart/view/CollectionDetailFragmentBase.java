package app.cart.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

public abstract class CollectionDetailFragmentBase extends Fragment implements ns.c_2 {
    public ks.h_2.a_2 componentContext;
    /**
     * volatile is required by the double-checked lock in n() so that other threads see a fully
     * built manager.
     */
    public volatile ks.e_2 componentManagerField;
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CollectionDetailFragmentBase() {
    }

    public CollectionDetailFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because componentContext is null; any later attach must pass the
        // same activity that ks.e_2.b(componentContext) returns.
        A4.c_2.a(this.componentContext == null || ks.e_2.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        _initializeComponentContext();
        // This flag is shared with the other onAttach overload, so inject runs once even when the
        // platform calls both.
        if (!this.injected) {
            this.injected = true;
            ((CollectionDetailInjector) n()).inject((CollectionDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        _initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CollectionDetailInjector) n()).inject((CollectionDetailFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before the first attach instead of wrapping a null context; when
        // contextCreated is true, the cached wrapper is returned.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        _initializeComponentContext();
        return this.componentContext;
    }

    public final void _initializeComponentContext() {
        // Built only once per instance; later attaches keep the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = new ks.h_2.a_2(super.getContext(), this);
            this.contextCreated = hs.a_2.a(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new ks.h_2.a_2(layoutInflater, this));
    }

    @Override
    public final Object n() {
        if (this.componentManagerField == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = new ks.e_2(this);
                }
            }
        }
        return this.componentManagerField.n();
    }
}
