/*
 * Performs one-time setup for an activity when its context becomes available, choosing the branch
 * by variant. Variant 0 handles an InjectedFragmentActivity that must also be a
 * UserUpdateNameActivity. Any other value handles a GeneratedComponentActivity that must also be a
 * RequestInvoiceActivity. Each branch sets the activity's injected flag before fetching the
 * component from n, so later callbacks return early.
 */
package app.screens.userinput;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.GeneratedComponentActivity;
import app.base.RequestInvoiceComponent;

import com.melvotec.consumer.feature.invoice.presentation.RequestInvoiceActivity;
import com.melvotec.consumer.feature.userupdatename.UserUpdateNameActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final int variant;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity componentActivity, int i) {
        this.variant = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        switch (this.variant) {
            case 0:
                InjectedFragmentActivity injectedFragmentActivity = (InjectedFragmentActivity) this.activity;
                // The flag makes the setup run once; a repeat callback exits here without touching
                // n.
                if (!injectedFragmentActivity.injected) {
                    injectedFragmentActivity.injected = true;
                    AddressSync component = (AddressSync) injectedFragmentActivity.n();
                    UserUpdateNameActivity userUpdateNameActivity = (UserUpdateNameActivity) injectedFragmentActivity;
                    // The result is discarded, but the call throws NullPointerException if n
                    // returned null.
                    component.getClass();
                    break;
                } else {
                    return;
                }
            default:
                GeneratedComponentActivity generatedComponentActivity = (GeneratedComponentActivity) this.activity;
                // Same one-time guard as variant 0, using the flag on GeneratedComponentActivity.
                if (!generatedComponentActivity.injected) {
                    generatedComponentActivity.injected = true;
                    RequestInvoiceComponent component = (RequestInvoiceComponent) generatedComponentActivity.n();
                    RequestInvoiceActivity requestInvoiceActivity = (RequestInvoiceActivity) generatedComponentActivity;
                    component.getClass();
                    break;
                } else {
                    return;
                }
        }
    }
}
