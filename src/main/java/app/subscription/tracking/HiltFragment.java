package app.subscription.tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

import com.melvotec.consumer.feature.subscriptionplans.CardPaymentDialog;

/**
 * Lazily builds a component holder and injects at most once, whichever onAttach overload runs
 * first.
 */
public abstract class HiltFragment extends ComposeBottomSheetDialogFragment implements ns.c_2 {
    public ks.h_2.a_2 contextWrapper;
    public volatile ks.e_2 componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    public boolean contextAttached = false;

    @Override
    public final Context getContext() {
        // Before attachment there is no base context and contextAttached is false, so callers get
        // null rather than a wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through js.a_2.b so view models can be built from this
        // fragment's component.
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Double-checked creation. The field is volatile so a second thread never sees a
        // half-built manager, and the lock makes sure only one is built.
        if (this.componentManager == null) {
            synchronized (this.lock) {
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
        initializeContext();
        // Both onAttach overloads can run for one attach; the flag keeps the injection step to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            IsCurrentHubContinuation isCurrentHubContinuation = (IsCurrentHubContinuation) n();
            CardPaymentDialog cardPaymentDialog = (CardPaymentDialog) this;
            isCurrentHubContinuation.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment instead of the plain base
        // context.
        return onGetLayoutInflater.cloneInContext(new ks.h_2.a_2(onGetLayoutInflater, this));
    }

    public final void initializeContext() {
        // Built once. Later calls keep the first wrapper and the first contextAttached result.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ks.h_2.a_2(super.getContext(), this);
            this.contextAttached = hs.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 activityContextWrapper = this.contextWrapper;
        // Accepts a first attach, or a repeat whose activity matches the one taken from the
        // existing wrapper.
        A4.c_2.a(activityContextWrapper == null || ks.e_2.b(activityContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!this.injected) {
            this.injected = true;
            IsCurrentHubContinuation isCurrentHubContinuation = (IsCurrentHubContinuation) n();
            CardPaymentDialog cardPaymentDialog = (CardPaymentDialog) this;
            isCurrentHubContinuation.getClass();
        }
    }
}
