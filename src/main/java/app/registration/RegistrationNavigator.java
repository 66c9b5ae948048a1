/*
 * RegistrationActivityListener casts the generated component to this and calls navigateTo once per
 * activity.
 */
package app.registration;

import com.melvotec.consumer.feature.registration.RegistrationActivity;

public interface RegistrationNavigator {
    void navigateTo(RegistrationActivity registrationActivity);
}
