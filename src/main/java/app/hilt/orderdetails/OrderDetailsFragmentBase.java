package app.hilt.orderdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.melvotec.consumer.feature.order.details.OrderDetailsFragment;

public abstract class OrderDetailsFragmentBase extends Fragment implements ns.c_2 {

    public ks.h_2.a_2 contextWrapper;
    public boolean injected;
    public volatile ks.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectedOnAttach = false;

    public OrderDetailsFragmentBase() {
        this.injected = false;
    }

    public OrderDetailsFragmentBase(int contentLayout) {
        super(contentLayout);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Returns null only before attach, when there is no base context and injected is false.
        // Otherwise the wrapper is built lazily and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Double-checked lazy creation under componentLock; volatile lets the unlocked read see
        // only a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ks.e_2(this);
                }
            }
        }
        return componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        // Fragment.onAttach(Context) calls onAttach(Activity) when the fragment is hosted by an
        // activity, so both overloads reach this check. Setting the flag first keeps injection to
        // a single run.
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            ((OrderDetailsInjector)n()).injectOrderDetailsFragment((OrderDetailsFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a new ks.h_2.a_2 built from that same inflater and this
        // fragment.
        return inflater.cloneInContext(new ks.h_2.a_2(inflater, this));
    }

    public final void initializeContext() {
        // Built only once. injected keeps the hs.a_2.a result for the base context seen on that
        // first call.
        if (contextWrapper == null) {
            contextWrapper = new ks.h_2.a_2(super.getContext(), this);
            injected = hs.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds when no wrapper exists yet, or when ks.e_2.b of the existing wrapper
        // is this same activity.
        A4.c_2.a(contextWrapper == null || ks.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!injectedOnAttach) {
            injectedOnAttach = true;
            ((OrderDetailsInjector)n()).injectOrderDetailsFragment((OrderDetailsFragment)this);
        }
    }
}
