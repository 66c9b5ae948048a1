/*
 * Base fragment that wires dependency injection. Its context and layout inflater are wrapped by
 * the fragment component manager. The manager itself is created lazily on first use. The first
 * onAttach call injects the concrete CategoryFragment through CategoryFragmentInjector. getContext
 * and both onAttach overloads go through initializeComponentContext, which builds the context
 * wrapper only once.
 */
package app.category;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.category.CategoryFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CategoryFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Assigned only in initializeComponentContext, and only while it is still null, so the first
     * wrapper is kept for the fragment's life.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Read by getContext; set from FragmentGetContextFix when the wrapper is first built.
     */
    public boolean disableContextCheck;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CategoryFragmentBase() {
        this.disableContextCheck = false;
    }

    public CategoryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.disableContextCheck = false;
    }

    @Override
    public final Context getContext() {
        // With no host context and this flag false, null is returned instead of a wrapper. When
        // the flag is true, the cached wrapper is returned, or one is built now.
        if (super.getContext() == null && !this.disableContextCheck) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field lets the unsynchronized read see a fully
        // built manager. The second null check under the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag limits injection to the first attach across both onAttach overloads.
        // The cast requires this instance to be a CategoryFragment.
        if (!this.injected) {
            this.injected = true;
            ((CategoryFragmentInjector) generatedComponent()).inject((CategoryFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the component-wrapped context gives views inflated by this
        // fragment that same context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean sameContext = true;
        // If a wrapper already exists for a different activity, sameContext becomes false and the
        // precondition throws with the message below.
        if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CategoryFragmentInjector) generatedComponent()).inject((CategoryFragment) this);
        }
    }
}
