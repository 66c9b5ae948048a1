/*
 * Hooks dependency injection into an activity's context-available callback: when the context
 * arrives, it marks the owner as injected and asks the owner's generated component, cast to
 * LorsaVexActivityInjector, to inject the owner as a LorsaVexActivity.
 */
package app.lorsavex;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity;

public final class HiltContextListener implements OnContextAvailableListener {

    public final InjectableFragmentActivity owner;

    public HiltContextListener(InjectableFragmentActivity owner) { this.owner = owner; }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableFragmentActivity target = this.owner;
        // Injection runs only once per activity instance.
        if (target.injected) return;

        // The flag is set before injecting, so a repeat callback returns early, and if injection
        // throws, this listener does not try it again.
        target.injected = true;
        ((LorsaVexActivityInjector) target.generatedComponent()).injectLorsaVexActivity((LorsaVexActivity) target);
    }
}
