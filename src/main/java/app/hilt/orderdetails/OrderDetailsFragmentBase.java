/*
 * Base fragment that gives Hilt its component, context and view model factory and injects itself
 * on attach. Both onAttach overloads call initializeContext, which builds the context wrapper
 * once, then inject through generatedComponent cast to OrderDetailsInjector, guarded by
 * injectedOnAttach. getContext and onGetLayoutInflater hand out wrapped contexts, and
 * componentManager creates its FragmentComponentManager at most once.
 */
package app.hilt.orderdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.order.details.OrderDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class OrderDetailsFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built once by initializeContext from the base context and this fragment, then returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;
    public boolean injected;
    /**
     * volatile with componentLock gives a double-checked lazy creation that stays visible across
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs only once even when both are called.
     */
    public boolean injectedOnAttach = false;

    public OrderDetailsFragmentBase() {
        this.injected = false;
    }

    public OrderDetailsFragmentBase(int contentLayout) {
        super(contentLayout);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and injected is false; injected becomes
        // true only in the block that builds contextWrapper, so otherwise a wrapper is returned.
        // With the fix enabled this yields null once the base context is gone, with it disabled
        // the earlier wrapper.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to DefaultViewModelFactories.getFragmentFactory, whose
        // result replaces it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // generatedComponent must implement OrderDetailsInjector and this must be an
        // OrderDetailsFragment, or the casts throw ClassCastException.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            ((OrderDetailsInjector)generatedComponent()).injectOrderDetailsFragment((OrderDetailsFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Unlike getContext, each call makes a fresh wrapper around the inflater rather than
        // reusing contextWrapper.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new context wrapper built from that same inflater and this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        // Built only once. injected keeps the get-context-fix flag for the base context seen on that
        // first call.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when the activity of the existing wrapper
        // is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // checkState throws IllegalStateException with that message on a mismatch; a repeat attach
        // to the same activity passes, reuses the wrapper and skips injection.
        initializeContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            ((OrderDetailsInjector)generatedComponent()).injectOrderDetailsFragment((OrderDetailsFragment)this);
        }
    }
}
