/*
 * Keeps flags, a click callback and a modifier, and on invoke draws
 * AccountSettingsScreenKt.FeedbackRow with them using the Composer passed as the first argument.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class IconRowBridge implements Function2 {
    public final l_2 modifier;
    public final Function0 onClick;
    public final int flags;

    public IconRowBridge(int flags, Function0 onClick, l_2 modifier2) {
        this.modifier = modifier2;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument must be a Number; flags has bit 0 set before l1_2.a, so 10 is passed
        // as 11.
        AccountSettingsScreenKt.FeedbackRow(l1_2.a(this.flags | 1), (Composer) obj, this.onClick, this.modifier);
        return Unit.INSTANCE;
    }
}
