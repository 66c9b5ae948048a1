/*
 * Hilt-style fragment base for SubstitutesFragment: it wraps the fragment's context in a
 * component-aware wrapper and builds a FragmentComponentManager lazily on first use. At attach it
 * injects the fragment once through SubstitutesInjector. View-model creation goes through Hilt's
 * fragment factory, and layout inflation goes through the same kind of wrapper. The wrapper must
 * exist before the component is asked for, which both onAttach overloads ensure.
 */
package feature.substitutes.jobs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class SubstitutesFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread has fully built.
     */
    public volatile FragmentComponentManager componentHolder;
    public boolean contextAttached;
    public final Object componentLock;
    /**
     * Set before the inject call and never cleared here, so the two onAttach overloads together
     * inject an instance at most once.
     */
    public boolean injected;

    public SubstitutesFragmentBase() {
        this.contextAttached = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    public SubstitutesFragmentBase(final int contentLayoutId) {
        super(contentLayoutId);
        this.contextAttached = false;
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before the first attach this answers null. After detach it also answers null, unless the
        // get-context fix is disabled, in which case the old wrapper is returned.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested through the default factory are built by Hilt's fragment factory,
        // which wraps the framework's own factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only one manager is created even if several threads ask at once,
        // and later calls skip the lock.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            // Set before injecting so a re-entrant attach cannot inject twice. The cast requires
            // this to be a SubstitutesFragment.
            this.injected = true;
            ((SubstitutesInjector) this.generatedComponent()).inject((SubstitutesFragment) this);
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper currentWrapper = this.contextWrapper;
        // A second attach to a different activity fails here, because the wrapper built for the
        // first activity would otherwise be kept.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((SubstitutesInjector) this.generatedComponent()).inject((SubstitutesFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a clone of the default inflater whose context is
        // wrapped by the component manager.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Built once, from the first context seen. contextAttached stores whether the
            // get-context fix is disabled, which decides what getContext returns after detach.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
