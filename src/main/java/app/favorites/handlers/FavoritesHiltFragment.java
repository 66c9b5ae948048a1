/*
 * Base fragment that ties Hilt into FavoritesFragment. It builds a FragmentComponentManager on
 * first use, wraps the host context with FragmentComponentManager.createContextWrapper, and
 * injects through FavoritesInjector on attach. ensureInitialized is the shared step that builds
 * the wrapper and the contextReady flag, called from getContext and both onAttach overloads.
 * Layout inflaters are cloned onto a wrapper, so views inflated here see the wrapped context.
 */
package app.favorites.handlers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.favorites.FavoritesFragment;

/**
 * Lazily builds its component manager and context wrapper and injects itself once. Subclasses must
 * be FavoritesFragment, or the inject cast throws.
 */
public abstract class FavoritesHiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by ensureInitialized from super.getContext(). Because it is kept, onAttach
     * rejects a later attach to a different activity.
     */
    public Context contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning the wrapper even after the base context becomes null.
     */
    public boolean contextReady;
    public final Object lock;
    /**
     * Shared by both onAttach overloads so inject is called only once.
     */
    public boolean injected;

    public FavoritesHiltFragment() {
        super();
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    /**
     * Sets the same initial state as the no-arg constructor and passes i on to Fragment(int).
     */
    public FavoritesHiltFragment(int i) {
        super(i);
        this.contextReady = false;
        this.lock = new Object();
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Example: after detach super.getContext() is null; with contextReady false this returns
        // null, and with it true the wrapper built earlier is returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.ensureInitialized();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures a single component manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity0) {
        super.onAttach(activity0);
        Context contextWrapper = this.contextWrapper;
        // True when no wrapper exists yet or the wrapper's activity is this same activity;
        // attaching to another activity fails the check with IllegalStateException.
        boolean bool = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity0 ? true : false;
        Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs before generatedComponent, so contextWrapper is already set when the component
        // manager is first created.
        this.ensureInitialized();
        if (!this.injected) {
            this.injected = true;
            ((FavoritesInjector)this.generatedComponent()).inject((FavoritesFragment)this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureInitialized();
        if (!this.injected) {
            // super.onAttach(Context) can reach the Activity overload above, so the shared flag
            // keeps injection to a single call.
            this.injected = true;
            ((FavoritesInjector)this.generatedComponent()).inject((FavoritesFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // cloneInContext takes a Context, so the wrapper built from this inflater and fragment
        // becomes the inflation context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureInitialized() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
