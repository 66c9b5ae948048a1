/*
 * Keeps a text and a modifier, and when invoked with a Composer and a Number calls
 * AccountSettingsScreenKt.BodyText with them, passing a constant 1 through l1_2.a as the last
 * argument.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class CaptionBridge implements Function2 {
    public final String text;
    public final l_2 modifier;

    public CaptionBridge(String str, l_2 modifier2, int i) {
        this.text = str;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AccountSettingsScreenKt.BodyText(this.text, this.modifier, (Composer) obj, l1_2.a(1));
        return Unit.INSTANCE;
    }
}
