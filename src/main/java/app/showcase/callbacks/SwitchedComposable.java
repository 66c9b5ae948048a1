/*
 * Two-argument callback with two bodies, chosen by the int given at construction. With 0 it
 * renders PaymentMethodButton for a BankMethodState, a coloured and padded v0.l_2 value, and a
 * CreateCartForItemsBlock action. Any other value calls a0.w5_2.d. Both bodies call composer.F
 * instead whenever composer.q returns false.
 */
package app.showcase.callbacks;

import app.agecheck.AppColors;
import app.card.ui.PaymentMethodButtonsKt;
import app.card.ui.PaymentMethodState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchedComposable implements Function2 {
    public final int act;

    public SwitchedComposable(int i) {
        this.act = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h0.q_2 composer = (h0.q_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.act) {
            case 0:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    long j = AppColors.color;
                    C0.Q0_2$a shape = C0.Q0_2.a;
                    // The coloured value from y.n_2.b, built with AppColors.color and the shape,
                    // is wrapped by E.b1_2.f with 16.
                    v0.l_2 padding = E.b1_2.f(y.n_2.b(v0.l_2.a_2.a, j, shape), 16);
                    PaymentMethodState paymentMethodState = new PaymentMethodState.BankMethodState("https://checkoutshopper-live.adyen.com/checkoutshopper/images/logos/large/mc.png", "MC \u2022\u2022\u2022\u2022 1234", null, null, 12);
                    Object rememberedValue = composer.y();
                    // Unlike PaymentSectionComposable, no change check is made here. Once
                    // composer.y yields a stored object, that object is used as it is.
                    if (rememberedValue == h0.q_2.a_2.a) {
                        rememberedValue = new CreateCartForItemsBlock();
                        composer.r(rememberedValue);
                    }
                    PaymentMethodButtonsKt.PaymentMethodButton(384, paymentMethodState, composer, (Function0) rememberedValue, padding);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // All arguments except the composer and the trailing 6 are null, zero or
                    // false.
                    a0.w5_2.d(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
