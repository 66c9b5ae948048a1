/*
 * The listener that RegistrationActivityBase registers in its constructor; on the first available
 * context it hands the activity to the generated component through RegistrationNavigator.
 */
package app.registration;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.registration.RegistrationActivity;

public final class RegistrationActivityListener implements OnContextAvailableListener {
    public final RegistrationActivityBase activity;

    public RegistrationActivityListener(RegistrationActivityBase registrationActivityBase) {
        this.activity = registrationActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        RegistrationActivityBase registrationActivityBase = this.activity;
        // Setting the activity's flag before the call means later context callbacks never repeat
        // navigateTo.
        if (!registrationActivityBase.injected) {
            registrationActivityBase.injected = true;
            ((RegistrationNavigator) registrationActivityBase.generatedComponent()).navigateTo((RegistrationActivity) registrationActivityBase);
        }
    }
}
