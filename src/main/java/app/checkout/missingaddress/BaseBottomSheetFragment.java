/*
 * Provides the Hilt wiring for a bottom-sheet dialog fragment. It lazily creates one
 * FragmentComponentManager per instance, wraps the host context and the layout inflater for that
 * component, and injects the fragment on its first attach. Both onAttach overloads call
 * initContextWrapper before injecting, so the wrapper exists before generatedComponent() is used.
 * getContext hands out the wrapper instead of the raw host context. Injection casts this to
 * MissingAddressDialogFragment, so the instance must be one.
 */
package app.checkout.missingaddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * True once injection has run; both onAttach overloads check it and set it before calling the
     * injector, so a second attach through either overload skips injection.
     */
    public boolean componentInjected;
    /**
     * Volatile so the unlocked null check in componentManager() never sees a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only by componentManager() to guard its creation step.
     */
    public final Object componentLock;
    /**
     * Created once by initContextWrapper from the host context and kept afterwards; getContext
     * returns this instead of super.getContext().
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built;
     * when true, getContext keeps returning the wrapper after the host context has become null.
     */
    public boolean hasContextWrapper;

    public BaseBottomSheetFragment() {
        this.componentLock = new Object();
        this.hasContextWrapper = false;
        this.componentInjected = false;
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no host context and the flag is false; in every
        // other case the existing or newly built wrapper is returned.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the default factory through Hilt's fragment factory, with the superclass factory
        // passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                // The check is repeated inside the lock so two threads that both saw null still
                // create only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager(), so the first call also creates the manager.
        return this.componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((MissingAddressDialogFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater get a context wrapped for this fragment's
        // component rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The null guard makes repeat calls keep the first wrapper, even if the host context has
        // changed since then.
        if (this.componentContext == null) {
            Context activityContext = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(activityContext, this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // On a later attach the existing wrapper's activity must be the very activity passed in,
        // or this throws; on the first attach the wrapper is still null, so the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((FragmentInjector) this.generatedComponent()).injectFragment((MissingAddressDialogFragment) this);
        }

    }
}
