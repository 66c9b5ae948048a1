/*
 * Calls StepperComposablesKt.RemoveButton again with the captured modifier and holder whenever
 * invoked with a composer, ignoring the second invoke argument.
 */
package app.action2;

import C0.n0_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class RefreshLambda implements Function2 {
    public final l_2 modifier;
    public final n0_2 holder;

    /**
     * The changed argument is discarded, and every call uses l1_2.a(1).
     */
    public RefreshLambda(l_2 modifier, n0_2 holder, int changed) {
        this.modifier = modifier;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int flags = l1_2.a(1);
        StepperComposablesKt.RemoveButton(this.modifier, holder, composer, flags);
        return Unit.INSTANCE;
    }
}
