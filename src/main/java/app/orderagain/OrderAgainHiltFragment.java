/*
 * Base fragment for OrderAgainFragment that wraps the fragment's context in a component context,
 * lazily creates a FragmentComponentManager, and injects the fragment through OrderAgainInjector
 * on first attach. Both onAttach overloads build the wrapped context before injecting, and they
 * share the injected flag so injection runs once. getContext returns the wrapped context, and
 * onGetLayoutInflater clones the inflater into a component context wrapper, so views see the
 * component.
 */
package app.orderagain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.orderagain.OrderAgainFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class OrderAgainHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    public Context componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context becomes null.
     */
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public OrderAgainHiltFragment(int layoutId) {
        super(layoutId);
        contextReady = false;
    }

    public OrderAgainHiltFragment() {
        contextReady = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only while the base context is null and contextReady is false; for example,
        // with contextReady true after detaching, the previously built wrapper is still returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, so only one FragmentComponentManager is
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapped context must exist before generatedComponent is used for injection.
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((OrderAgainInjector) generatedComponent()).inject((OrderAgainFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context contextWrapper = componentContext;
        // Rejects attaching to a different activity: once componentContext exists, the activity
        // found from it must be the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((OrderAgainInjector) generatedComponent()).inject((OrderAgainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentContext() {
        // Built once; later calls keep the first wrapper, so a changed activity is caught by the
        // check in onAttach(Activity).
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Records FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context;
            // getContext consults it once the base context is gone.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
