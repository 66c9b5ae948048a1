/*
 * Injects dependencies into an InjectableActivity the first time its context becomes available;
 * InjectableActivity registers this listener from its own constructor.
 */
package app.accountdetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity;

public final class ContextListener implements OnContextAvailableListener {

    public final InjectableActivity owner;

    public ContextListener(InjectableActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        final InjectableActivity target = this.owner;
        // The owner's injected flag is set before the injection call, so a later callback for the
        // same activity skips this block and injection runs at most once per instance.
        if (!target.injected) {
            target.injected = true;
            // Both casts throw ClassCastException unless the component is an
            // AccountDetailsActivityInjector and owner is an AccountDetailsActivity.
            ((AccountDetailsActivityInjector) target.generatedComponent()).injectAccountDetailsActivity((AccountDetailsActivity) target);
        }
    }

}
