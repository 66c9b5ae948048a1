/*
 * Deferred call that renders OrderItemsComponents.labeledText with the stored address, label and
 * modifier. The changed flags come from the constant 385.
 */
package app.orderui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class FooterComposable implements Function2 {
    public final String address;
    public final String label;
    public final Modifier2 modifier;

    /**
     * The flags argument is not stored, so invoke uses 385 whatever is passed here.
     */
    public FooterComposable(String address, String label, Modifier2 modifier, int flags) {
        this.address = address;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int c = ChangedFlags.update(385);
        OrderItemsComponents.labeledText(this.address, this.label, this.modifier, composer, c);
        return Unit.INSTANCE;
    }
}
