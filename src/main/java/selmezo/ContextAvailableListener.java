package selmezo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity;

/** Injects the activity once, when its context becomes available. */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final SelmeZoHostActivity hostActivity;

    public ContextAvailableListener(SelmeZoHostActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SelmeZoHostActivity host = this.hostActivity;
        // The flag is set before injecting, so a later dispatch skips injection even if it throws.
        if (!host.injected) {
            host.injected = true;
            // The host must be an SelmeZoActivity; otherwise this throws ClassCastException.
            ((SelmeZoActivityInjector) host.generatedComponent()).injectSelmeZoActivity((SelmeZoActivity) host);
        }
    }
}
