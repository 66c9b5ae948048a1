/*
 * Holds a spacing, a u1.g_2 value and two ints and, when invoked with a composer, renders
 * PreviewLayoutsKt.ImageSlot from them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u1.g_2;

public final class PlanSpacerContent implements Function2 {
    public final float $spacing;
    public final int $flags;
    public final g_2 $arrangement;
    /**
     * Passed unchanged as ImageSlot's last argument.
     */
    public final int $defaults;

    public PlanSpacerContent(float spacing, g_2 arrangement, int flags, int defaults) {
        this.$spacing = spacing;
        this.$arrangement = arrangement;
        this.$flags = flags;
        this.$defaults = defaults;
    }

    private void invoke(q_2 composer, int flags) {
        // The lowest bit of the stored flags is forced on before l1_2.a runs: stored 4 becomes 5,
        // and stored 5 stays 5.
        int $changed = l1_2.a(this.$flags | 1);
        PreviewLayoutsKt.ImageSlot(this.$spacing, this.$arrangement, composer, $changed, this.$defaults);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
