/*
 * Stores a text, a modifier and flags, and each two-argument call draws
 * AccountSettingsScreenKt.HeaderText with them and the given Composer.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class LabelBridge implements Function2 {
    public final String text;
    public final l_2 modifier;
    public final int flags;

    public LabelBridge(String str, l_2 modifier2, int i) {
        this.text = str;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The OR keeps bit 0 of flags on whatever was stored, so 2 becomes 3 and 3 stays 3.
        AccountSettingsScreenKt.HeaderText(this.text, this.modifier, (Composer) obj, l1_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
