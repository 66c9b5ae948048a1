/*
 * Base bottom-sheet dialog fragment wired into Hilt: it wraps its context in a component context
 * wrapper, lazily creates one FragmentComponentManager per instance, and routes layout inflation
 * and the default ViewModel factory through Hilt. Both onAttach overloads build the wrapper first,
 * then run a one-time injection step guarded by the injected flag; that step casts this to
 * WellaRiaBottomSheet and requires a non-null component. getContext returns the wrapper rather
 * than the raw context.
 */
package app.voucher2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the fragment's own context has become null.
     */
    public boolean disableGetContext = false;
    /**
     * volatile so the unsynchronized first check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Built once and never replaced, so later attaches keep reusing the first wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Keeps the injection step to once per instance even though both onAttach overloads may run.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless the fix flag recorded at wrapping says to
        // keep handing out the wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // The fix flag is read only when the wrapper is first created, from the same base context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The cast requires the runtime class to be WellaRiaBottomSheet, and a null component
        // throws NullPointerException here.
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            WellaRiaBottomSheet wellaRiaBottomSheet = (WellaRiaBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Once a wrapper exists, its activity must be the one now passed in; attaching to a
        // different activity fails this state check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            Object injector = generatedComponent();
            WellaRiaBottomSheet wellaRiaBottomSheet = (WellaRiaBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew, so views inflated through it see a Hilt
        // component context; this wrapper is separate from componentContext.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock creates at most one manager even when several
        // threads call at the same time.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's fragment factory as its fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
