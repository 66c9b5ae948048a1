/*
 * Connects a Compose bottom-sheet dialog fragment to Hilt. The host context and the layout
 * inflater are wrapped by FragmentComponentManager, the component manager is created the first
 * time it is requested, and injection runs once on attach. Both onAttach overloads build the
 * wrapper before they ask for the component, and the injected flag stops the second overload from
 * repeating the work.
 */
package app.delivery4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends ComposeBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile so that a thread which sees this field as non-null outside the lock in
     * generatedComponent also sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When it is true, getContext keeps
     * returning the wrapper even after the host context is gone.
     */
    public boolean usesLegacyContext = false;
    public final Object componentLock = new Object();
    /**
     * Makes injection happen only once, even though both onAttach overloads may run.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and the legacy flag off, getContext reports no context instead of
        // building a wrapper around null.
        if (super.getContext() == null && !this.usesLegacyContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager under a double-checked lock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DefaultViewModelFactories.FragmentEntryPoint component = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            // This cast requires the concrete instance to be a CardPaymentDialogFragment; any
            // other subclass throws ClassCastException here.
            CardPaymentDialogFragment fragment = (CardPaymentDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the inflater's settings, but views inflated through the clone get the
        // FragmentComponentManager wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (this.contextWrapper == null) {
            // This must call super.getContext: this class's own getContext calls
            // ensureComponentContext, so calling it here would recurse while the wrapper is still
            // null.
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.usesLegacyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper activityContextWrapper = this.contextWrapper;
        // This passes when no wrapper exists yet, or when the wrapper's activity is this
        // activity. Otherwise it fails with the message.
        Preconditions.checkState(activityContextWrapper == null || FragmentComponentManager.findActivity(activityContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            DefaultViewModelFactories.FragmentEntryPoint component = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            CardPaymentDialogFragment fragment = (CardPaymentDialogFragment) this;
            component.getClass();
        }
    }
}
