/*
 * Holds a string, a modifier and an int and, when invoked with a composer, renders
 * TimerComponents.DigitText with them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import v0.l_2;

public final class PlanTextContent implements Function2 {
    public final String $title;
    public final l_2 $modifier;
    public final int $flags;

    public PlanTextContent(String title, l_2 modifier, int flags) {
        this.$title = title;
        this.$modifier = modifier;
        this.$flags = flags;
    }

    private void invoke(q_2 composer, int flags) {
        // The lowest bit of the stored flags is forced on before l1_2.a runs: stored 2 becomes 3,
        // and stored 3 stays 3.
        int $changed = l1_2.a(this.$flags | 1);
        TimerComponents.DigitText(this.$title, this.$modifier, composer, $changed);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
