package selmezo;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity;

/** Injects the activity once, when its context becomes available. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final SelmeZoHostActivity hostActivity;

    public ContextAvailableListener(SelmeZoHostActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void a(ComponentActivity activity) {
        SelmeZoHostActivity host = this.hostActivity;
        // The flag is set before n() is called, so a later dispatch skips injection even if n()
        // throws.
        if (!host.injected) {
            host.injected = true;
            CheckQuantitiesContinuation injector = (CheckQuantitiesContinuation) host.n();
            // The host must be an SelmeZoActivity; otherwise this throws
            // ClassCastException.
            SelmeZoActivity confirmationActivity = (SelmeZoActivity) host;
            // getClass() throws NullPointerException if n() returned null.
            injector.getClass();
        }
    }
}
