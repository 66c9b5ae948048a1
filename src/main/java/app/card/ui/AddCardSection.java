/*
 * Wraps one call to CardScreenKt.CardScreen so it can be run again later as a Function2, with the
 * captured card state, label, click callback and modifier passed straight through.
 */
package app.card.ui;

import runtime.ChangedFlags;
import runtime.Composer;

import ui2.Modifier2;

import wallet.CardState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddCardSection implements Function2 {
    public final CardState $cardState;
    public final String $label;
    public final Function0 $onClick;
    public final Modifier2 $modifier;

    public AddCardSection(CardState cardState, String label, Function0 onClick, Modifier2 modifier, int changed) {
        this.$cardState = cardState;
        this.$label = label;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags handed on come from changedFlags(1); changedArg and the constructor's changed
        // value are not read.
        CardScreenKt.CardScreen(this.$cardState, this.$label, this.$onClick, this.$modifier, composer, ChangedFlags.changedFlags(1));
        return Unit.INSTANCE;
    }
}
