/*
 * Base bottom-sheet fragment that supplies a Hilt fragment component. Its context is wrapped by
 * FragmentComponentManager.createContextWrapper, built once in ensureContextWrapper and returned
 * from getContext, and layout inflaters are cloned into such a wrapper too. Both onAttach
 * overloads call ensureContextWrapper and then, on the first attach only, look up the generated
 * component as a HiltEntryPoint. The Activity overload first requires that a re-attach targets the
 * same activity as the existing wrapper.
 */
package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragmentBase extends ComposeBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Built once and kept for the fragment's life; ensureContextWrapper only fills it while it is
     * null.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled. When true,
     * getContext returns the wrapper even while the fragment's own context is null.
     */
    public boolean hasParentContext = false;
    public final Object lock = new Object();
    /**
     * Guards the one-time entry-point lookup shared by both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked creation on the volatile field, so that concurrent callers share one
        // manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() directly, because this class's own getContext() override
            // calls back into this method.
            Context parentContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(parentContext, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper around the superclass inflater is made on every call, separate from
        // contextWrapper.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.contextWrapper;
        // Starts true, so the first attach, with no wrapper yet, always passes. It turns false
        // only when an existing wrapper resolves to a different activity.
        boolean sameActivity = true;
        if (context != null && FragmentComponentManager.findActivity(context) != activity) {
            sameActivity = false;
        }
        // checkState throws with this message when the flag is false.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();
            FeedbackBottomSheetFragment fragment = (FeedbackBottomSheetFragment) this;
            // Nothing is injected; the component only has to be present.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            HiltEntryPoint entryPoint = (HiltEntryPoint) generatedComponent();
            FeedbackBottomSheetFragment fragment = (FeedbackBottomSheetFragment) this;
            // Nothing is injected; the component only has to be present.
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless the flag is set; otherwise it returns the
        // wrapper, building it on demand.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
