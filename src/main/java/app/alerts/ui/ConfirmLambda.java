/*
 * Serves two composables behind one Function2. Variant 0 calls ConfirmText with a String and a
 * Modifier2, and every other variant calls OrderStatusContent with an OrderStatusState and a
 * Function1. The two untyped fields are cast according to the variant, so each variant must be
 * paired with matching field types. The constructor's changed argument is dropped.
 */
package app.alerts.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import orderstate.OrderStatusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.orders.ui.OrderStatusKt;

public final class ConfirmLambda implements Function2 {
    /** Selects which composable this lambda renders. */
    public final int $variant;
    public final Object $first;
    public final Object $second;

    public ConfirmLambda(Object first, int changed, int variant, Object second) {
        super();
        this.$variant = variant;
        this.$first = first;
        this.$second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$variant) {
            case 0:
                {
                    // Throws ClassCastException if $first is not a String or $second is not a
                    // Modifier2.
                    String text = (String) this.$first;
                    Modifier2 modifier = (Modifier2) this.$second;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    // The flags 49 here and 1 in the other branch are fixed and do not depend on
                    // the incoming mask.
                    ConfirmTextKt.ConfirmText(text, modifier, composer, ChangedFlags.update(49));
                    return Unit.INSTANCE;
                }
            // Any variant other than 0, not only 1, lands here.
            default:
                {
                    OrderStatusState state = (OrderStatusState) this.$first;
                    Function1 onAction = (Function1) this.$second;
                    Composer composer = (Composer) object;
                    ((Integer) object2).getClass();
                    OrderStatusKt.OrderStatusContent(state, onAction, composer, ChangedFlags.update(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
