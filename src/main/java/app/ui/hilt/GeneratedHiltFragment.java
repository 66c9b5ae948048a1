/*
 * Base fragment that ties a fragment to Hilt. On attach it builds a context wrapper from
 * FragmentComponentManager; getContext() and layout inflation then hand out wrapped contexts, and
 * ViewModel creation goes through Hilt's fragment factory. The component manager is built lazily
 * on first use and backs generatedComponent(). The wrapper, the contextReady flag and the
 * injectionDone flag are shared by both onAttach overloads, getContext() and ensureComponent(), so
 * the one-time injection step runs on the first attach only.
 */
package app.ui.hilt;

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

import com.melvotec.consumer.feature.zenterio.v2.ZenteRioV2Fragment;

public abstract class GeneratedHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked null check in componentManager() sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix in ensureComponent; when true, getContext() keeps returning
     * the wrapper after super.getContext() becomes null.
     */
    public boolean contextReady = false;
    public boolean injectionDone = false;

    public GeneratedHiltFragment() {
    }

    public GeneratedHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before the first attach this returns null; once a wrapper exists and contextReady is
        // true, a null super context no longer hides it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponent();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's getFragmentFactory receives the default factory from Fragment and returns the
        // factory used for this fragment's ViewModels.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Lazily creates the component manager for this fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Going through componentManager() creates the manager on first use, so this can be called
        // before anything else has touched it.
        return componentManager().generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if getContext() is different from the activity. Disallow this.
        Preconditions.checkState(this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureComponent();
        // Both onAttach overloads share injectionDone, so this block runs at most once per
        // instance; the cast throws for any subclass other than ZenteRioV2Fragment.
        if (!injectionDone) {
            injectionDone = true;
            DefaultViewModelFactories.FragmentEntryPoint component = ((DefaultViewModelFactories.FragmentEntryPoint) generatedComponent());
            ZenteRioV2Fragment fragment = (ZenteRioV2Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper from the context just attached; later calls return early because
        // contextWrapper is already set.
        ensureComponent();
        if (!injectionDone) {
            injectionDone = true;
            DefaultViewModelFactories.FragmentEntryPoint component = ((DefaultViewModelFactories.FragmentEntryPoint) generatedComponent());
            ZenteRioV2Fragment fragment = (ZenteRioV2Fragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clone the inflater with a context wrapper bound to this fragment.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        android.content.ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(layoutInflater, this);
        return layoutInflater.cloneInContext(contextWrapper);
    }

    /**
     * Runs its body only while contextWrapper is null, so the wrapper and contextReady are fixed
     * at the first call and reused for the life of the instance.
     */
    public final void ensureComponent() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
