/*
 * Holds four strings and an int and, when invoked with a composer, renders
 * TimerComponents.TimeSegment with them, returning Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanPriceContent implements Function2 {
    public final String $subtitle;
    public final String $footnote;
    public final String $title;
    /**
     * Passed through unchanged as TimeSegment's last argument, separate from the derived int that
     * precedes it.
     */
    public final int $flags;
    public final String $price;

    public PlanPriceContent(int changed, int flags, String title, String subtitle, String price, String footnote) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$price = price;
        this.$footnote = footnote;
        this.$flags = flags;
    }

    private void invoke(q_2 composer, int flags) {
        // Comes from l1_2.a(1) and is independent of both the stored flags and the flags received
        // here.
        int $changed = l1_2.a(1);
        // The strings are passed in the order title, subtitle, price, footnote, which does not
        // match the order of the constructor parameters.
        TimerComponents.TimeSegment(this.$title, this.$subtitle, this.$price, this.$footnote, composer, $changed, this.$flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
