/*
 * Base fragment that lazily creates one FragmentComponentManager, wraps the host context in a
 * ContextWrapper tied to this fragment, and looks up the component once on first attach. Both
 * onAttach overloads build the wrapper and set the injected flag before the lookup, so whichever
 * runs first does the work. getContext and onGetLayoutInflater hand out wrapped contexts, and the
 * default view model factory is routed through Hilt.
 */
package app.deleteaccount;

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

import com.melvotec.consumer.feature.userdeleteaccount.DeleteAccountFragment;

public abstract class GeneratedComponentFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation in componentManager() publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach runs first; later attaches skip the lookup.
     */
    public boolean injected;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. When true, getContext does not
     * return null just because the superclass context is null.
     */
    public boolean contextAvailable = false;
    /**
     * Built from the first attached context and then reused. The check in onAttach(Activity) ties
     * it to a single activity.
     */
    public ContextWrapper contextWrapper;

    public GeneratedComponentFragment() {
        injected = false;
    }

    public GeneratedComponentFragment(int contentLayoutId) {
        super(contentLayoutId);
        injected = false;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // At most one manager is built, using the same double-checked locking as the activity
        // base.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper may only ever belong to a single host activity
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // initContextWrapper does nothing once the wrapper exists, so a second attach keeps the
        // first wrapper.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            // getClass() throws NullPointerException on a null component, and the cast above
            // requires this to be a DeleteAccountFragment.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload has no activity check; it only repeats the wrapper setup and the once-only
        // lookup.
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            DeleteAccountFragment fragment = (DeleteAccountFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before any attach, super.getContext() is null and contextAvailable is false, so null is
        // returned without building a wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives the returned inflater the wrapped context, so views it inflates get
        // that wrapper as their context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextAvailable is computed only when the wrapper is first built and is not
            // refreshed afterwards.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Mirrors the activity base, using Hilt's fragment factory over the superclass factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
