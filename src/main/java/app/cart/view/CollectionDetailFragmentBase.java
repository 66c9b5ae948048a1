/*
 * Base fragment for collection detail that runs Hilt field injection through
 * FragmentComponentManager. Each onAttach overload first builds componentContext, a wrapper around
 * the host context. It then injects the fragment once, through the generated component cast to
 * CollectionDetailInjector. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * lookups and inflated views see the fragment's component. The component manager itself is created
 * lazily under componentLock.
 */
package app.cart.view;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.collectiondetail.CollectionDetailFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class CollectionDetailFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused after that. The onAttach(Activity) check compares the
     * activity it wraps with any later host.
     */
    public ContextWrapper componentContext;
    /**
     * volatile is required by the double-checked lock in componentManager() so that other threads see a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManagerField;
    /**
     * True when FragmentGetContextFix reports the fix disabled. getContext then keeps returning
     * the wrapper after super.getContext() becomes null.
     */
    public boolean contextCreated = false;
    public final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run or when the fragment is
     * attached again.
     */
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
        // same activity that FragmentComponentManager.findActivity(componentContext) returns.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        _initializeComponentContext();
        // The flag is set before inject, so a second attach through either overload skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((CollectionDetailInjector) generatedComponent()).inject((CollectionDetailFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this overload does not compare the host with the one from
        // an earlier attach.
        _initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((CollectionDetailInjector) generatedComponent()).inject((CollectionDetailFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // When the fragment is detached and the fix is enabled, this returns null like a plain
        // Fragment. Otherwise it builds the wrapper on demand and returns it, even after detach
        // when contextCreated is true.
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        _initializeComponentContext();
        return this.componentContext;
    }

    public final void _initializeComponentContext() {
        // Only the first call builds the wrapper, so it stays tied to the first host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the default factory to getFragmentFactory and returns the factory it builds for
        // this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapped context, so views inflated by this fragment
        // resolve the fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManagerField == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerField == null) {
                    this.componentManagerField = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerField;
    }

    @Override
    public final Object generatedComponent() {
        // Builds the manager if needed and returns its component. onAttach casts that component to
        // CollectionDetailInjector.
        return componentManager().generatedComponent();
    }
}
