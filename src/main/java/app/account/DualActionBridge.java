/*
 * Holds two callbacks, a modifier and flags, and each invoke calls
 * AccountSettingsScreenKt.SupportSection with both callbacks, the modifier, the Composer from the
 * first argument, and flags with bit 0 set.
 */
package app.account;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class DualActionBridge implements Function2 {
    public final Function0 load;
    public final Function0 play;
    public final l_2 modifier;
    public final int flags;

    public DualActionBridge(Function0 download, Function0 play, l_2 modifier2, int i) {
        // The constructor's download parameter is stored as load and is always passed to
        // SupportSection before play.
        this.load = download;
        this.play = play;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        AccountSettingsScreenKt.SupportSection(this.load, this.play, this.modifier, (Composer) obj,
                l1_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
