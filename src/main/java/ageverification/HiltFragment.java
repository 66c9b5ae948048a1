/*
 * Base bottom-sheet dialog fragment that connects itself to Hilt. On attach it wraps the host
 * context once, then injects once through a FragmentComponentManager that is created lazily. Both
 * onAttach overloads call initializeComponentContext before inject, so the wrapper already exists
 * when the component is first asked for. getContext, the layout inflater and the default
 * view-model factory all go through Hilt helpers, so code that uses them gets the wrapped context.
 */
package ageverification;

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

public abstract class HiltFragment extends ComposeBottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first initializeComponentContext call; after that it keeps the first wrapper
     * and is never cleared.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked test in generatedComponent sees a fully built manager from
     * any thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * hiltInjected guards inject; injected holds the result of the getContext-fix check made when
     * the wrapper is built.
     */
    public boolean hiltInjected;
    public boolean injected;
    public final Object lock;

    public HiltFragment() {
        this.lock = new Object();
        this.hiltInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once the fragment has no host context, this returns null unless the injected flag is
        // set; with the flag set it returns the wrapper built earlier.
        if (super.getContext() == null) {
            if (!this.injected) {
                return null;
            }
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first test skips the lock once a manager exists, and the
        // second test inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if the fragment was attached before to a different activity, because the stored
        // wrapper would still point at the old one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views inflated from it receive the
        // wrapped context, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and sets injected; later calls keep both values
        // even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    // Both onAttach overloads check this flag, so the injector runs at most once however many
    // attach calls arrive. The injector has no members to inject.
    private void inject() {
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            ((AgeVerificationInjector) generatedComponent()).inject((AgeVerificationDialogFragment) this);
        }
    }
}
