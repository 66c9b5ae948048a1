/*
 * Base fragment that wires Hilt into the refer-friend fragment. The first context request or
 * attach calls ensureInjected(), which builds the component-wrapped context once. Later calls to
 * getContext() and the layout inflater hand out that wrapped context. A component manager is
 * created lazily and shared, and on the first attach the generated component is resolved as
 * ReferFriendFragmentEntryPoint. View models come from a Hilt-aware factory that wraps the default
 * one.
 */
package app.feature.referfriend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.melvotec.consumer.feature.userprofile.referfriend.ReferFriendFragment;

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Set once by ensureInjected() and never cleared, so every later getContext() returns this
     * same wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * Holds the get-context-fix flag. When true, getContext() keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean injected;
    public volatile FragmentComponentManager componentManager;
    /**
     * Shared by both onAttach overloads, so the component lookup runs at most once per fragment
     * instance.
     */
    public boolean injectedFlag;
    public final Object lock;

    public HiltBaseFragment() {
        this.injected = false;
        this.lock = new Object();
        this.injectedFlag = false;
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
        this.lock = new Object();
        this.injectedFlag = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, the base context is null and injected is still false, so callers get null
        // instead of a wrapper built on no context.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureInjected();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and falls back to the base fragment factory for
        // the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // volatile plus the second null check under lock mean at most one FragmentComponentManager is created, even
        // with concurrent callers.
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

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Must run before generatedComponent() so the wrapper exists before the component is
        // looked up.
        ensureInjected();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Resolves the component; the fragment has no members to inject
            ReferFriendFragmentEntryPoint entryPoint = (ReferFriendFragmentEntryPoint) generatedComponent();
            // Throws ClassCastException if a subclass other than ReferFriendFragment extends this
            // base.
            ReferFriendFragment fragment = (ReferFriendFragment) this;
            // Throws NullPointerException if generatedComponent() returned null.
            entryPoint.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapper makes views inflated by this fragment see the Hilt
        // context, not the bare activity.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    public final void ensureInjected() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must target the activity behind the existing wrapper; otherwise
        // checkState throws IllegalStateException with this message.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ReferFriendFragmentEntryPoint entryPoint = (ReferFriendFragmentEntryPoint) generatedComponent();
            ReferFriendFragment fragment = (ReferFriendFragment) this;
            entryPoint.getClass();
        }
    }
}
