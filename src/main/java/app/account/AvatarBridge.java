/*
 * Holds a flag value, a click callback and a modifier so a later two-argument call can draw
 * AccountSettingsScreenKt.DebugViewRow with them.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class AvatarBridge implements Function2 {
    public final l_2 modifier;
    public final Function0 onClick;
    public final int flags;

    public AvatarBridge(int i, Function0 function0, l_2 modifier2) {
        this.modifier = modifier2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second argument must be a Number or the cast throws; flags is passed with bit 0
        // forced on through l1_2.a, so 4 becomes 5 and 5 stays 5.
        AccountSettingsScreenKt.DebugViewRow(l1_2.a(this.flags | 1), (Composer) obj, this.onClick, this.modifier);
        return Unit.INSTANCE;
    }
}
