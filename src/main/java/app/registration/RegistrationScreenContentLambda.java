/*
 * A Function2 that calls RegistrationScreenKt.showScreen again with a captured SignUpViewModel and
 * modifier for a given composer.
 */
package app.registration;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegistrationScreenContentLambda implements Function2 {
    public final SignUpViewModel viewModel;
    public final v0.l_2 modifier;

    public RegistrationScreenContentLambda(SignUpViewModel viewModel, v0.l_2 modifier, int changedFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h0.q_2 composer = (h0.q_2) p1;
        ((Number) p2).intValue();
        // The incoming flags are unboxed and not used. l1_2.a(1) is passed every time, and the
        // constructor's changedFlags is never stored.
        int changedFlags = l1_2.a(1);
        RegistrationScreenKt.showScreen(this.viewModel, this.modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
