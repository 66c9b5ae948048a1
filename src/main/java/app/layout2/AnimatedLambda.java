/*
 * Captures an on/off flag, two floats, a long period, an action and a modifier. When invoked with
 * a composer, it calls LoadingDots.Pulse again with them in constructor order, followed by
 * composer and flags.
 */
package app.layout2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class AnimatedLambda implements Function2 {
    public final boolean active;
    public final float valueA;
    public final float valueB;
    public final long period;
    public final Function0 action;
    public final l_2 modifier;
    public final int changed;

    public AnimatedLambda(boolean active, float valueA, float valueB, long period, Function0 action, l_2 modifier, int changed) {
        this.active = active;
        this.valueA = valueA;
        this.valueB = valueB;
        this.period = period;
        this.action = action;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        // Flags come only from the stored changed value, with bit 0 forced on, so changed 4 gives
        // 5. The second invoke argument is ignored.
        int flags = l1_2.a(changed | 1);
        LoadingDots.Pulse(this.active, valueA, this.valueB, period, action, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
