package app.delivery4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

/**
 * Every subclass must be a CardPaymentDialogFragment, because the first attach casts this to that
 * type and fails otherwise.
 */
public abstract class HiltFragmentBase extends ComposeBottomSheetDialogFragment implements ns.c_2 {
    public ks.h_2.a_2 contextWrapper;
    public volatile ks.e_2 componentManager;
    public boolean usesLegacyContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach this returns null unless usesLegacyContext is set. Otherwise it returns
        // the wrapper, never the raw super context.
        if (super.getContext() == null && !this.usesLegacyContext) {
            return null;
        }
        ensureComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object n() {
        // Lazily create the component manager under a double-checked lock
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The check is repeated under the lock so that two threads racing here create only
                // one manager. The volatile field lets the unlocked read see a fully built one.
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
        ensureComponentContext();
        // The injected flag makes injection run once, even if both onAttach overloads run.
        if (!this.injected) {
            this.injected = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) n();
            CardPaymentDialogFragment fragment = (CardPaymentDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ks.h_2.a_2(onGetLayoutInflater, this));
    }

    public final void ensureComponentContext() {
        // The wrapper is built once. Later calls keep the first wrapper and the first
        // usesLegacyContext value.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new ks.h_2.a_2(context, this);
            this.usesLegacyContext = hs.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 activityContextWrapper = this.contextWrapper;
        // This passes when no wrapper exists yet, or when the wrapper's ks.e_2.b value is this
        // activity. Otherwise it fails with the message.
        A4.c_2.a(activityContextWrapper == null || ks.e_2.b(activityContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            GeneratedFragmentComponent component = (GeneratedFragmentComponent) n();
            CardPaymentDialogFragment fragment = (CardPaymentDialogFragment) this;
            component.getClass();
        }
    }
}
