/*
 * Calls StepperComposablesKt.CountInput again with the captured time and modifier when invoked
 * with a composer.
 */
package app.action2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TimeLambda implements Function2 {
    public final long time;
    public final l_2 modifier;

    /**
     * changed is not stored. CountInput always receives l1_2.a(1) as its first argument, ahead of
     * time, composer and modifier.
     */
    public TimeLambda(int changed, long time, l_2 modifier) {
        this.time = time;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        StepperComposablesKt.CountInput(l1_2.a(1), time, composer, modifier);
        return Unit.INSTANCE;
    }
}
