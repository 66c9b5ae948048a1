/*
 * Deferred call that passes the stored title and modifier to OrderItemsComponents.showIconLabel
 * with changed flags derived from 1. The int given to the constructor and the int given to invoke
 * do not change the call.
 */
package app.orderui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class HeaderComposable implements Function2 {
    public final String title;
    public final Modifier2 $modifier;

    public HeaderComposable(String $title, Modifier2 $modifier, int $flags) {
        this.title = $title;
        this.$modifier = $modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int $changed = ChangedFlags.update(1);
        OrderItemsComponents.showIconLabel(this.title, this.$modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
