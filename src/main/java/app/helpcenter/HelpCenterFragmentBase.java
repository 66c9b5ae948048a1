/*
 * A help-center base fragment that wraps its host context with
 * FragmentComponentManager.createContextWrapper and creates one Hilt FragmentComponentManager on
 * demand. ensureInjected builds the wrapper once, from the fragment's own context. getContext,
 * both onAttach overloads and onGetLayoutInflater all rely on that wrapper. Each onAttach overload
 * runs the entry-point step at most once per instance, guarded by injectedOnAttach. The Activity
 * overload also rejects a second attach to a different activity.
 */
package app.helpcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.helpcenter.HelpCenterFragment;

public abstract class HelpCenterFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Null until ensureInjected first runs; after that it is kept for the life of the instance and
     * returned by getContext.
     */
    public android.content.ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    /**
     * Set in ensureInjected from FragmentGetContextFix; when true, getContext keeps returning the
     * wrapper after the fragment loses its own context.
     */
    public boolean injected = false;
    /**
     * Shared by both onAttach overloads, so the entry-point step runs once even if both are
     * called.
     */
    public boolean injectedOnAttach = false;

    public HelpCenterFragmentBase() {
    }

    @Override
    public final Context getContext() {
        // With no base context and injected false, the result is null. With injected true, the
        // code falls through and returns the cached wrapper even though the base context is gone.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureInjected();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.componentLock) {
                // Second null check under the lock, so threads racing past the first check still
                // end up with one manager.
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built from the context just attached, before the one-time entry step.
        ensureInjected();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            DefaultViewModelFactories.FragmentEntryPoint injector = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            HelpCenterFragment helpCenterFragment = (HelpCenterFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into a wrapped context, so views inflated for this fragment get
        // the wrapper rather than the raw context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureInjected() {
        // Only the first call with no wrapper does any work; later calls keep the existing wrapper
        // and the existing injected value.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the get-context fix is disabled for this context, which decides
            // getContext's result after detach.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Forwards the int to Fragment(int), the androidx constructor that takes a content layout id.
     */
    public HelpCenterFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.contextWrapper;
        // A non-null wrapper means an earlier attach. The activity found from it must be this
        // same activity, or the check fails with the message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so a rejected re-attach never reaches injection.
        ensureInjected();
        if (!this.injectedOnAttach) {
            this.injectedOnAttach = true;
            DefaultViewModelFactories.FragmentEntryPoint injector = (DefaultViewModelFactories.FragmentEntryPoint) generatedComponent();
            HelpCenterFragment helpCenterFragment = (HelpCenterFragment) this;
            injector.getClass();
        }
    }
}
