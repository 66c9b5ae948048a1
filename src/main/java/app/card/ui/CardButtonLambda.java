/*
 * Re-runs PaymentMethodButtonsKt.BankAccountButton with a captured bank method state, modifier and
 * click callback whenever it is invoked with a composer.
 */
package app.card.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardButtonLambda implements Function2 {
    public final PaymentMethodState.BankMethodState $source;
    public final Modifier2 $modifier;
    public final Function0 $onClick;
    public final int $flags;

    public CardButtonLambda(PaymentMethodState.BankMethodState bankMethodState, Modifier2 modifier, Function0 onClick, int flags) {
        this.$source = bankMethodState;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored flags get bit 0 set before conversion, so stored flags of 6 become 7;
        // changedArg itself is not read.
        PaymentMethodButtonsKt.BankAccountButton(this.$source, this.$modifier, this.$onClick, composer, ChangedFlags.changedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
