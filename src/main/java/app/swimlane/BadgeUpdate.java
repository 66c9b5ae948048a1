/*
 * Re-invokes SwimlaneSectionKt.ProductRowSection with a captured l_2 value. It passes two ints:
 * one derived from count and one stored as flags.
 */
package app.swimlane;

import h0.l1_2;

import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BadgeUpdate implements Function2 {
    public final l_2 theme;
    public final int count;
    public final int flags;

    /**
     * i is stored as count and i2 as flags.
     */
    public BadgeUpdate(int i, int i2, l_2 modifier2) {
        this.theme = modifier2;
        this.count = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // count with bit 0 set goes through l1_2.a; for example, count 4 becomes 5. flags is
        // passed as is.
        SwimlaneSectionKt.ProductRowSection(this.theme, composer, l1_2.a(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
