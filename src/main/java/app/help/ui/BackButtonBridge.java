/*
 * Stores a back callback and a modifier, and each invoke draws SupportScreensKt.ErrorBanner with
 * them, a constant 1 through l1_2.a, and the Composer from the first argument.
 */
package app.help.ui;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class BackButtonBridge implements Function2 {
    public final l_2 modifier;
    public final Function0 onBack;

    public BackButtonBridge(int i, Function0 function0, l_2 modifier2) {
        this.modifier = modifier2;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // ErrorBanner takes the flag value first, then the Composer, then the callback, with the
        // modifier last.
        SupportScreensKt.ErrorBanner(
            l1_2.a(1),
            (Composer) obj,
            this.onBack,
            this.modifier);
        return Unit.INSTANCE;
    }
}
