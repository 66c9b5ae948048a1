package app.checkout.missingaddress;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ks.h_2;

/**
 * Base bottom sheet that hands out a wrapped context and injects itself once, on whichever
 * onAttach overload runs first.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment implements ns.c_2 {
    public boolean componentInjected;
    /**
     * Volatile so the unlocked null check in n() never sees a half-built manager.
     */
    public volatile ks.e_2 componentManager;
    public final Object componentLock;
    public h_2.a_2 componentContext;
    public boolean hasContextWrapper;

    public BaseBottomSheetFragment() {
        this.componentLock = new Object();
        this.hasContextWrapper = false;
        this.componentInjected = false;
    }

    @Override
    public final Context getContext() {
        // Null only while detached with the flag unset; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        } else {
            this.initContextWrapper();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ks.e_2(this);
                }
            }
        }

        return this.componentManager.n();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        if (!this.componentInjected) {
            // The flag is set before injecting so the other onAttach overload skips a second
            // injection.
            this.componentInjected = true;
            ((FragmentInjector) this.n()).injectFragment((MissingAddressDialogFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive the wrapped context rather than the plain one.
        return inflater.cloneInContext(new h_2.a_2(inflater, this));
    }

    public final void initContextWrapper() {
        // Built once; later calls keep the first wrapper even if the host context changes.
        if (this.componentContext == null) {
            Context activityContext = super.getContext();
            this.componentContext = new h_2.a_2(activityContext, this);
            this.hasContextWrapper = hs.a_2.a(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        h_2.a_2 wrapper = this.componentContext;
        // A cached wrapper is never rebuilt, so it has to match the activity now being attached.
        A4.c_2.a(wrapper == null || ks.e_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.componentInjected) {
            this.componentInjected = true;
            ((FragmentInjector) this.n()).injectFragment((MissingAddressDialogFragment) this);
        }

    }
}
