/*
 * Re-invokes OrderScreens.ShowOrderSummary with the stored modifier and a fixed
 * ChangedFlags.update(1) flag. The incoming flag is only cast and null-checked.
 */
package app.fee;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ModifierRenderer implements Function2 {
    public final Modifier2 modifier;

    public ModifierRenderer(Modifier2 modifier2, int i) {
        this.modifier = modifier2;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        // This value does not depend on the caller's flag, so every invocation passes the same
        // value.
        int flags = ChangedFlags.update(1);
        OrderScreens.ShowOrderSummary(this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
