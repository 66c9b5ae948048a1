package app.voucher2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import checks.Preconditions;
import components.GeneratedComponentManager;
import contexts.ContextUtils;
import factories.HiltViewModelFactories;
import managers.ActivityComponentManager;
import managers.HiltContexts;

/**
 * Builds the wrapped context and runs injection once, on whichever onAttach runs first.
 */
public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    public boolean disableGetContext = false;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltContexts.ActivityContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when detached and the fix flag is unset. With the flag set, the
        // wrapper is still built or returned after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The wrapper and the flag are set together, on the first call only, and later calls keep
     * both.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContexts.ActivityContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The injected flag makes the two onAttach overloads inject only once between them.
        if (!injected) {
            injected = true;
            ApplyVoucherContinuation injector = (ApplyVoucherContinuation) generatedComponent();
            WellaRiaBottomSheet wellaRiaBottomSheet = (WellaRiaBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContexts.ActivityContextWrapper contextWrapper = this.componentContext;
        // Rejects reattachment to another activity, because the cached wrapper would still point
        // to the first one.
        Preconditions.checkState(contextWrapper == null || ActivityComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ApplyVoucherContinuation injector = (ApplyVoucherContinuation) generatedComponent();
            WellaRiaBottomSheet wellaRiaBottomSheet = (WellaRiaBottomSheet) this;
            Objects.requireNonNull(injector);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment, not the bare inflater
        // context.
        return onGetLayoutInflater.cloneInContext(new HiltContexts.ActivityContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field ensures other threads see the manager only
        // after it is fully built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is handed to the Hilt factory instead of being replaced.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
