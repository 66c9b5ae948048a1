/*
 * Context-available hook, registered by ComponentInjectedActivity's constructor, that runs a
 * one-time step fetching the activity's generated component the first time a context becomes
 * available.
 */
package app.consent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.consent.management.PrivacySettingsManagementActivity;

public final class PrivacySettingsContextListener implements OnContextAvailableListener {
    public final ComponentInjectedActivity activityComponent;

    public PrivacySettingsContextListener(ComponentInjectedActivity viewHolderAdapterBinding) {
        this.activityComponent = viewHolderAdapterBinding;
    }

    @Override
    public final void onContextAvailable(Context componentActivity) {
        ComponentInjectedActivity context = activityComponent;

        // The injected flag is set before the component is fetched, so every later context
        // callback does nothing.
        if (!context.injected) {
            context.injected = true;
            Object productId2 = context.generatedComponent();
            // Throws ClassCastException unless the activity is a
            // PrivacySettingsManagementActivity.
            PrivacySettingsManagementActivity cart = (PrivacySettingsManagementActivity) context;
            // getClass() throws if the component is null; the activity has no members to inject.
            productId2.getClass();
        }
    }
}
