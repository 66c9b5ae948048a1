/*
 * Holds a modifier, a click callback and flags, and each invoke calls SupportScreensKt.BackButton
 * with them, the Composer from the first argument and a constant 1 through l1_2.a.
 */
package app.help.ui;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ModifierClickBridge implements Function2 {
    public final int flags;
    public final l_2 modifier;
    public final Function0 onClick;

    public ModifierClickBridge(l_2 modifier2, Function0 function0, int i, int i2) {
        this.modifier = modifier2;
        this.onClick = function0;
        // The fourth constructor argument becomes flags and reaches BackButton unmodified as its
        // last argument.
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        SupportScreensKt.BackButton(
            this.modifier,
            this.onClick,
            (Composer) obj,
            l1_2.a(1),
            this.flags);
        return Unit.INSTANCE;
    }
}
