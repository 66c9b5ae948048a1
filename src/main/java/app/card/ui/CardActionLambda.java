/*
 * Re-runs PaymentMethodButtonsKt.PaymentMethodButton with a captured payment method state, click
 * callback and modifier whenever it is invoked with a composer.
 */
package app.card.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardActionLambda implements Function2 {
    public final PaymentMethodState $source;
    public final Modifier2 $modifier;
    public final Function0 $onClick;
    public final int $flags;

    public CardActionLambda(int flags, PaymentMethodState paymentMethodState, Function0 onClick, Modifier2 modifier) {
        this.$source = paymentMethodState;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set before changedFlags converts them, so 4 becomes 5; this
        // call takes the flags and state ahead of the composer.
        PaymentMethodButtonsKt.PaymentMethodButton(ChangedFlags.changedFlags(this.$flags | 1), this.$source, composer, this.$onClick, this.$modifier);
        return Unit.INSTANCE;
    }
}
