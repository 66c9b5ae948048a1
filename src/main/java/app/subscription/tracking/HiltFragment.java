/*
 * Gives a Compose bottom-sheet dialog fragment a Hilt fragment component. The component manager is
 * created lazily, the fragment's context and layout inflater are wrapped through
 * FragmentComponentManager, and the default view model factory is routed through Hilt. Both
 * onAttach overloads build the context wrapper on first attach and run a one-time step guarded by
 * injected. getContext relies on initializeContext having run after the host context exists, which
 * onAttach ensures.
 */
package app.subscription.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.subscriptionplans.CardPaymentDialog;

public abstract class HiltFragment extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public android.content.ContextWrapper contextWrapper;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Set from FragmentGetContextFix. When it is true, getContext keeps returning the cached
     * wrapper even after super.getContext() becomes null.
     */
    public boolean contextAttached = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextAttached is false. Otherwise
        // the wrapper is built on demand and returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through Hilt's fragment factory so view models can be built
        // from this fragment's component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids synchronizing once the manager exists,
        // and the recheck under the lock stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set before initializeContext
        // wraps it.
        super.onAttach(context);
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            DefaultViewModelFactories.FragmentEntryPoint entryPoint = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            // The cast requires the concrete fragment to be a CardPaymentDialog; any other
            // subclass throws ClassCastException here.
            CardPaymentDialog cardPaymentDialog = (CardPaymentDialog) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a context wrapper tied to this fragment, so views it
        // inflates see the wrapped context rather than the host's.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // Only the first call builds the wrapper and later calls keep it, so contextAttached is
        // also computed only once.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper activityContextWrapper = this.contextWrapper;
        // A wrapper already built for a different activity fails this check with
        // IllegalStateException. A null wrapper, as on first attach, always passes.
        Preconditions.checkState(activityContextWrapper == null || FragmentComponentManager.findActivity(activityContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            DefaultViewModelFactories.FragmentEntryPoint entryPoint = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            CardPaymentDialog cardPaymentDialog = (CardPaymentDialog) this;
            entryPoint.getClass();
        }
    }
}
