/*
 * A Function2 that draws the registration content by calling RegistrationScreenKt.showContent with
 * the captured form state, action callback and flags.
 */
package app.registration;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentLambdaC implements Function2 {
    public final RegistrationViewState formState;
    public final Function1 onAction;
    /**
     * Captured at construction. invoke ORs in 1 before calling l1_2.a, so 6 becomes 7 and 7 stays
     * 7; the flags passed to invoke play no part.
     */
    public final int $changedFlags;

    public FormContentLambdaC(RegistrationViewState state, Function1 onAction, int changedFlags) {
        this.formState = state;
        this.onAction = onAction;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        h0.q_2 composer = (h0.q_2) p1;
        ((Number) p2).intValue();
        RegistrationScreenKt.showContent(this.formState, this.onAction, composer, l1_2.a(this.$changedFlags | 1));
        return Unit.INSTANCE;
    }
}
