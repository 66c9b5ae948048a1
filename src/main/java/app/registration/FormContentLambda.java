/*
 * A Function2 that draws the checkable list by calling RegistrationScreenKt.showCheckableList with
 * the captured form state, the value-change callback and the given composer.
 */
package app.registration;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentLambda implements Function2 {
    public final RegistrationViewState formState;
    public final Function1 onValueChange;

    public FormContentLambda(RegistrationViewState registrationViewState, Function1 function1, int i) {
        this.formState = registrationViewState;
        this.onValueChange = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        ((Number) obj2).intValue();
        // The incoming flags are only unboxed, and a non-Number fails there. The value sent is
        // always l1_2.a(1), unlike FormContentLambdaC, which ORs 1 into flags captured at
        // construction.
        int changedFlags = l1_2.a(1);
        RegistrationScreenKt.showCheckableList(this.formState, this.onValueChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
