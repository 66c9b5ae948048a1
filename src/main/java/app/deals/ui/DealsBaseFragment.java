/*
 * Base fragment that wires the deals screen into Hilt. It wraps the host context in a
 * FragmentComponentManager wrapper and lazily builds one component manager. On first attach it
 * injects itself through DealsInjector. Both onAttach overloads run initContext before injecting,
 * and getContext and the layout inflater hand out the wrapper rather than the raw host context.
 */
package app.deals.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.deals.DealsFragment;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class DealsBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Created once by initContext and kept afterwards. The Activity onAttach check compares
     * against this wrapper on later attaches.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set only inside initContext, together with contextWrapper. So when it is true, the wrapper
     * already exists and getContext keeps returning it even after the host context becomes null.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards the single inject call shared by both onAttach overloads.
     */
    public boolean fragmentInjected;

    public DealsBaseFragment() {
        super();
        this.injected = false;
        this.fragmentInjected = false;
    }

    public DealsBaseFragment(int layoutId) {
        super(layoutId);
        this.injected = false;
        this.fragmentInjected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking over the volatile field, so each fragment gets exactly one
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized (lock) {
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

    public final void initContext() {
        if (contextWrapper == null) {
            Context rootContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(rootContext, this);
            // Stores the result of isFragmentGetContextFixDisabled for the host context. getContext relies on it.
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null and the flag is false, so null is returned and
        // initContext is never asked to wrap a null context.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component-aware wrapper means views it inflates see that
        // wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // The flag is set before inject, so a second attach through either overload skips
        // injection.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((DealsInjector) generatedComponent()).inject((DealsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach the wrapper is still null, so the check passes. Later it fails if
        // the wrapper's activity differs from the one now passed in.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((DealsInjector) generatedComponent()).inject((DealsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
