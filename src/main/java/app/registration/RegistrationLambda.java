/*
 * A Function2 that serves two draw calls, chosen by the id field. Id 0 calls
 * RegistrationScreenKt.showTermsText with l1_2.a(7), the composer, the click callback and
 * $modifier as a v0.l_2. Any other id calls DeliveryButtonUi.DeliveryButton with $modifier as a
 * ButtonState and l1_2.a(1).
 */
package app.registration;

import app.ui.toolbar.ButtonState;
import app.ui.toolbar.DeliveryButtonUi;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegistrationLambda implements Function2 {
    public final int $r8$classId;
    /**
     * Its required type follows the id: v0.l_2 for 0 and ButtonState otherwise; the cast happens
     * in invoke.
     */
    public final Object $modifier;
    public final Function0 $onTermsClick;

    /**
     * changedFlags is not stored, and each branch passes its own constant through l1_2.a.
     */
    public RegistrationLambda(Object modifier, Function0 function0, int changedFlags, int i) {
        this.$r8$classId = i;
        this.$modifier = modifier;
        this.$onTermsClick = function0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$r8$classId) {
            case 0:
                ((Number) p2).intValue();
                RegistrationScreenKt.showTermsText(l1_2.a(7), (h0.q_2) p1, $onTermsClick, (v0.l_2) $modifier);
                return Unit.INSTANCE;
            default:
                ((Number) p2).intValue();
                h0.q_2 composer = (h0.q_2) p1;
                DeliveryButtonUi.DeliveryButton((ButtonState) $modifier, $onTermsClick, composer, l1_2.a(1));
                return Unit.INSTANCE;
        }
    }
}
