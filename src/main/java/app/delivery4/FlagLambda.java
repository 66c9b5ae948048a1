/*
 * Calls ConfettiComposables.drawConfetti again with the captured count when invoked with a
 * composer.
 */
package app.delivery4;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagLambda implements Function2 {
    public final int count;

    /**
     * changed is discarded, and the call always uses l1_2.a(7), whatever value is given.
     */
    public FlagLambda(int count, int changed) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int flags = l1_2.a(7);
        ConfettiComposables.drawConfetti(this.count, composer, flags);
        return Unit.INSTANCE;
    }
}
