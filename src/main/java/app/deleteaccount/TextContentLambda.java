/*
 * Re-invokes DeleteAccountText with the captured text and modifier and the composer from the first
 * argument. It passes l1_2.a(1) whatever changed value arrives as the second argument.
 */
package app.deleteaccount;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TextContentLambda implements Function2 {
    public final l_2 $modifier;
    public final String $text;

    public TextContentLambda(String text, l_2 modifier, int i) {
        this.$text = text;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        DeleteAccountComposablesKt.DeleteAccountText(this.$text, this.$modifier, (q_2) composerArg, l1_2.a(1));
        return Unit.INSTANCE;
    }

}
