/*
 * Deferred call that renders one OrderProductItem through HorizontalProductTile.renderTile with
 * the stored modifier and changed flags derived from 1. The constructor's int argument is not
 * kept.
 */
package app.orderui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class PanelComposable implements Function2 {
    public final OrderProductItem state;
    public final Modifier2 modifier;

    public PanelComposable(OrderProductItem state, Modifier2 $modifier, int $flags) {
        this.state = state;
        this.modifier = $modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int $changed = ChangedFlags.update(1);
        HorizontalProductTile.renderTile(this.state, this.modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
