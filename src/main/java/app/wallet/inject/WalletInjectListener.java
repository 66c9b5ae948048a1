/*
 * Context-available listener registered by InjectedFragment; it sets the injected flag, fetches
 * the generated component as a WalletActivityInjector and casts the fragment to WalletActivity.
 */
package app.wallet.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.wallet.WalletActivity;

// Injects the activity once, the first time its context becomes available.
public final class WalletInjectListener implements OnContextAvailableListener {

    public final InjectedFragment fragment;

    public WalletInjectListener(InjectedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectedFragment fragment = this.fragment;
        // The flag is set before the component is fetched, so even if generatedComponent throws,
        // later callbacks skip this block.
        if (!fragment.injected) {
            fragment.injected = true;
            WalletActivityInjector injector = (WalletActivityInjector) fragment.generatedComponent();
            WalletActivity activity = (WalletActivity) fragment;
            injector.getClass();
        }
    }
}
