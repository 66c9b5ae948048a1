package ageverification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compose.content.ComposeBottomSheetDialogFragment;

/**
 * Builds the Hilt component and context wrapper for AgeVerificationDialogFragment, which must be
 * the concrete subclass.
 */
public abstract class HiltFragment extends ComposeBottomSheetDialogFragment implements ns.c_2 {
    public ks.h_2.a_2 componentContext;
    public volatile ks.e_2 componentManager;
    public boolean hiltInjected;
    public boolean injected;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object lock;

    public HiltFragment() {
        this.lock = new Object();
        this.hiltInjected = false;
        this.injected = false;
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while there is no host context and nothing has been recorded as
        // injected. Otherwise it returns the wrapper, not the raw context.
        if (super.getContext() == null) {
            if (!this.injected) {
                return null;
            }
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // ns.c_2
    public final Object n() {
        // Double-checked locking. The volatile field lets readers skip the lock after the first
        // creation, and the manager is created at most once.
        if (this.componentManager == null) {
            Object lockObject = this.lock;
            synchronized (lockObject) {
                if (this.componentManager == null) {
                    this.componentManager = new ks.e_2(this);
                }
            }
        }
        return this.componentManager.n();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return js.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ks.h_2.a_2 contextWrapper = this.componentContext;
        // Re-attaching to a different activity fails here, because the wrapper keeps the first
        // context.
        A4.c_2.a(contextWrapper == null || ks.e_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads check this flag, so the injector lookup runs at most once
        // however many attach calls arrive.
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            // The injector has no members to inject; only the cast and null check remain.
            AgeVerificationDialogFragment_GeneratedInjector injector = (AgeVerificationDialogFragment_GeneratedInjector) n();
            AgeVerificationDialogFragment fragment = (AgeVerificationDialogFragment) this;
            injector.getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the component wrapper as their context.
        return inflater.cloneInContext(new ks.h_2.a_2(inflater, this));
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper and records injected. Later calls keep both,
        // even if the host context changes.
        if (this.componentContext == null) {
            this.componentContext = new ks.h_2.a_2(super.getContext(), this);
            this.injected = hs.a_2.a(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.hiltInjected) {
            this.hiltInjected = true;
            // The injector has no members to inject; only the cast and null check remain.
            AgeVerificationDialogFragment_GeneratedInjector injector = (AgeVerificationDialogFragment_GeneratedInjector) n();
            AgeVerificationDialogFragment fragment = (AgeVerificationDialogFragment) this;
            injector.getClass();
        }
    }
}
