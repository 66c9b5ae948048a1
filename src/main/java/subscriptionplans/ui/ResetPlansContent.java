/*
 * Stateless callback that, on each invocation with a composer and an int, renders
 * PreviewLayoutsKt.ProductListPreview and returns Unit.
 */
package subscriptionplans.ui;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetPlansContent implements Function2 {
    private void invoke(q_2 composer, int flags) {
        PreviewLayoutsKt.ProductListPreview(composer, l1_2.a(1));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((q_2) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
