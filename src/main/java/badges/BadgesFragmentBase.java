/*
 * Gives a fragment a lazily built Hilt fragment component and a context wrapper. The fragment
 * hands that wrapper out from getContext and uses it for layout inflation. Both onAttach overloads
 * first ensure the wrapper exists, then request the component through generatedComponent. The
 * shared injected flag limits that request to the first attach. initializeComponentContext creates
 * componentContext at most once per instance, and getContext, both onAttach overloads and the
 * Precondition check rely on that single wrapper.
 */
package badges;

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

import com.melvotec.consumer.feature.badges.BadgesFragment;

public abstract class BadgesFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

    public BadgesFragmentBase() {
    }

    public BadgesFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Volatile so the unlocked null check in componentManager() sees a manager that another thread
     * has stored.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Built once from the superclass context and reused afterward, so it stays tied to the first
     * host.
     */
    public android.content.ContextWrapper componentContext;
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the first
     * context. When true, getContext keeps returning the wrapper even after the superclass context
     * becomes null.
     */
    public boolean contextReady = false;

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and contextReady is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity. The check passes when no wrapper exists yet,
        // or when the wrapper's activity is the one now passed in.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Runs on every attach, but creates a wrapper only when none exists yet.
        initializeComponentContext();
        if (injected) {
            return;
        }
        injected = true;
        Object component = generatedComponent();
        // The cast requires this instance to be a BadgesFragment, or it throws ClassCastException.
        BadgesFragment fragment = (BadgesFragment) this;
        component.getClass();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the factory the superclass would have returned, as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The second check under the lock stops two racing threads from each creating
                    // a manager.
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper built from itself and this fragment, so views
        // inflated through it see that wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext() calls this method, and
            // would recurse while componentContext is still null.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Shares the injected flag with the Activity overload, so whichever overload runs first
        // requests the component and the other only ensures the wrapper.
        if (injected) {
            return;
        }
        injected = true;
        Object component = generatedComponent();
        BadgesFragment fragment = (BadgesFragment) this;
        component.getClass();
    }

}
