/*
 * Calls ItemViews.renderItem again with the stored item, style, index, screen step, onSelect and
 * extra on the composer it is given, then returns Unit.
 */
package app.camera;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cart.model2.ProductWrapper;

public final class PhotoPickerLambda implements Function2 {
    public final ProductWrapper item;
    public final v0.l_2 style;
    public final int index;
    public final DialogStep screen;
    public final Function1 onSelect;
    public final int flags;
    public final int extra;

    /**
     * flags and extra are kept separately: flags is adjusted on every call, while extra is passed
     * on unchanged as the last argument.
     */
    public PhotoPickerLambda(ProductWrapper item, v0.l_2 style, int index, DialogStep screen, Function1 onSelect, int flags, int extra) {
        this.item = item;
        this.style = style;
        this.index = index;
        this.screen = screen;
        this.onSelect = onSelect;
        this.flags = flags;
        this.extra = extra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        h0.q_2 composer = (h0.q_2) composerObject;
        ((Number) changed).intValue();
        // Sets bit 0 of the stored flags before passing them to l1_2.a, so for example flags 2
        // become 3. The incoming changed value is read and dropped.
        int updatedFlags = l1_2.a(this.flags | 1);
        ItemViews.renderItem(this.item, this.style, this.index, this.screen, this.onSelect, composer, updatedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
