/*
 * A no-argument callback whose kind selects the result. Kind 0 sends ConfirmEvent through a
 * one-argument function and returns Unit. Kind 1 returns the value of a state holder. Any other
 * kind returns e() of the value held in the target's field j.
 */
package app.deleteaccount;

import h0.D0_2;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultLambda implements Function0 {
    public final int kind;
    public final Object target;

    public ResultLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) this.target).invoke(DeleteAccountEvent.ConfirmEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                T0.z_2 value = (T0.z_2) ((D0_2) this.target).getValue();
                // A null value is reported through D.d_2.d and then KotlinNothingValueException is
                // thrown, so kind 1 never returns null.
                if (value == null) {
                    D.d_2.d("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            default:
                return ((x2.D0_2) ((x2.q_2) this.target).j.getValue()).e();
        }
    }

}
