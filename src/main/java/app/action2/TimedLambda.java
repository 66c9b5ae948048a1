/*
 * Captures a long value, a DelayValue and two no-argument actions for increment and decrement.
 * When invoked with a composer, it calls StepperComposablesKt.StepperRow again with them in that
 * order, followed by modifier, composer and flags.
 */
package app.action2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sync.DelayValue;

import v0.l_2;

public final class TimedLambda implements Function2 {
    public final long current;
    public final DelayValue diff;
    public final Function0 onIncrement;
    public final Function0 onDecrement;
    public final l_2 modifier;
    public final int changed;

    public TimedLambda(long current, DelayValue diff, Function0 onIncrement, Function0 onDecrement, l_2 modifier, int changed) {
        this.current = current;
        this.diff = diff;
        this.onIncrement = onIncrement;
        this.onDecrement = onDecrement;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // The stored changed value, with its lowest bit set, feeds l1_2.a. The second invoke
        // argument is ignored.
        int flags = l1_2.a(changed | 1);
        StepperComposablesKt.StepperRow(this.current, diff, onIncrement, onDecrement, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
