/*
 * Two-argument callback that calls OrderComposables.OrderTitle with the captured modifier and
 * index and l1_2.a(1), then returns Unit.
 */
package app.compose2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final int index;
    public final v0.l_2 modifier;

    /**
     * Only the first int and the modifier are kept; the second int is dropped.
     */
    public SectionComposable(int i, int i2, v0.l_2 modifier) {
        this.index = i;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        OrderComposables.OrderTitle(this.modifier, composer, this.index, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
