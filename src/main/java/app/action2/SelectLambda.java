/*
 * Captures the arguments of StepperComposablesKt.StepperItem, including the onSelect callback, and
 * calls it again with them when invoked with a composer. The second invoke argument is not read.
 */
package app.action2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sync.DelayValue;

import v0.l_2;

public final class SelectLambda implements Function2 {
    public final DelayValue value;
    public final l_2 modifier;
    public final Function1 onSelect;
    public final int changed;

    public SelectLambda(DelayValue value, l_2 modifier, Function1 onSelect, int changed) {
        this.value = value;
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // 1 is OR-ed into the stored changed value before it goes to l1_2.a, so changed 0 becomes
        // 1.
        int flags = l1_2.a(changed | 1);
        StepperComposablesKt.StepperItem(this.value, modifier, onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
