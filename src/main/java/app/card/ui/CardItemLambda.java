/*
 * Re-runs PaymentMethodButtonsKt.CardPaymentButton with a captured card method state, modifier and
 * click callback whenever it is invoked with a composer.
 */
package app.card.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardItemLambda implements Function2 {
    public final PaymentMethodState.CardMethodState $source;
    public final Modifier2 $modifier;
    public final Function0 $onClick;
    public final int $flags;

    public CardItemLambda(PaymentMethodState.CardMethodState cardMethodState, Modifier2 modifier, Function0 onClick, int flags) {
        this.$source = cardMethodState;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set before conversion, so stored flags of 2 become 3;
        // changedArg itself is not read.
        PaymentMethodButtonsKt.CardPaymentButton(this.$source, this.$modifier, this.$onClick, composer, ChangedFlags.changedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
