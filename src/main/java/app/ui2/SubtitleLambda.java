/*
 * Holds three strings and an icon value, and on invoke renders
 * SelectionCardComponents.SelectionCardCompactLayout with them in the same order and flags derived
 * from 1.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitleLambda implements Function2 {
    public final String first;
    public final String second;
    public final String third;
    public final g1.c1_2 icon;

    public SubtitleLambda(String first, String second, String third, g1.c1_2 icon, int flags) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        h0.q_2 composer2 = (h0.q_2) composer;
        // Flags come from the fixed value 1, and the changed argument is not read.
        int updatedFlags = h0.l1_2.a(1);
        SelectionCardComponents.SelectionCardCompactLayout(this.first, this.second, this.third, this.icon, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
