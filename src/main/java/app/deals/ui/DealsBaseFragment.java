package app.deals.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.deals.DealsFragment;

/**
 * Base fragment that wraps its context and layout inflater and injects itself once, on the first
 * onAttach.
 */
public abstract class DealsBaseFragment extends Fragment implements ns.c_2 {
    public ks.h_2.a_2 contextWrapper;
    public boolean injected;
    public volatile ks.e_2 componentManager;
    public final Object lock = new Object();
    public boolean fragmentInjected;

    public DealsBaseFragment() {
        super();
        this.injected = false;
        this.fragmentInjected = false;
    }

    public DealsBaseFragment(int layoutId) {
        super(layoutId);
        this.injected = false;
        this.fragmentInjected = false;
    }

    /**
     * Same double-checked creation as the activity. It is only correct while componentManager
     * stays volatile.
     */
    @Override
    public final Object n() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ks.e_2(this);
                }
            }
        }
        return componentManager.n();
    }

    /**
     * The wrapper is built once. Later calls keep the first wrapper, even after a second attach.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context rootContext = super.getContext();
            contextWrapper = new ks.h_2.a_2(rootContext, this);
            // Stores the result of hs.a_2.a for the host context. getContext relies on it.
            injected = hs.a_2.a(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no context and injected is false. Otherwise it returns
        // the wrapper, creating it if needed.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper, so views inflated by this fragment see the
        // wrapped context.
        ks.h_2.a_2 wrapper = new ks.h_2.a_2(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // fragmentInjected is shared by both onAttach overloads, so inject runs at most once per
        // instance.
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((DealsInjector) n()).inject((DealsFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 wrapper = contextWrapper;
        // Fails when a later attach brings an activity other than the one the existing wrapper was
        // built for.
        A4.Preconditions.a(wrapper == null || ks.e_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!fragmentInjected) {
            fragmentInjected = true;
            ((DealsInjector) n()).inject((DealsFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
