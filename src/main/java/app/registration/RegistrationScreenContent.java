/*
 * A Function2 that draws the registration screen from the activity's view model with no modifier,
 * or only calls F when the composer's flag check fails.
 */
package app.registration;

import com.melvotec.consumer.feature.registration.RegistrationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegistrationScreenContent implements Function2 {
    public final RegistrationActivity activity;

    public RegistrationScreenContent(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int flags = (Integer) obj2;
        int i = RegistrationActivity.requestCode;
        // The same check as the other Function2 classes, written in the opposite order: the draw
        // path comes first and F sits in the else.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            RegistrationActivity registrationActivity = this.activity;
            // The null modifier and flags 0 differ from RegistrationScreenContentLambda, which
            // passes its stored modifier and l1_2.a(1).
            RegistrationScreenKt.showScreen(registrationActivity.getViewModel(), null, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
