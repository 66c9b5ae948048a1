/*
 * Calls LargeStepperKt.LargeStepper again with the captured state, onChange callback and modifier
 * when invoked with a composer. The second invoke argument is ignored.
 */
package app.action2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ItemLambda implements Function2 {
    public final LargeStepperState state;
    public final Function1 onChange;
    public final l_2 modifier;

    /**
     * changed is accepted but not stored, so the call always passes l1_2.a(1), whatever value is
     * given here.
     */
    public ItemLambda(LargeStepperState state, Function1 onChange, l_2 modifier, int changed) {
        this.state = state;
        this.onChange = onChange;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int flags = l1_2.a(1);
        LargeStepperKt.LargeStepper(this.state, onChange, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
