/*
 * Captures the arguments of StepperComposablesKt.CountText and makes the call again with them
 * whenever it is invoked with a composer. The second invoke argument is not read.
 */
package app.action2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sync.DelayValue;

import v0.l_2;

public final class CountLambda implements Function2 {
    public final DelayValue current;
    public final l_2 modifier;
    public final int count;
    public final int changed;

    public CountLambda(DelayValue current, l_2 modifier, int count, int changed) {
        this.current = current;
        this.modifier = modifier;
        this.count = count;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // The lowest bit of the stored changed value is set before it goes to l1_2.a, so changed 6
        // becomes 7 and 7 stays 7.
        int flags = l1_2.a(changed | 1);
        StepperComposablesKt.CountText(this.current, modifier, count, composer, flags);
        return Unit.INSTANCE;
    }
}
