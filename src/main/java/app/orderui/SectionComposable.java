/*
 * Deferred call that renders an OrderProductItem's details through
 * OrderProductDetails.renderDetails, passing the stored modifier and the interaction flag. Unlike
 * the wrappers that use a constant, it keeps the constructor's flags and sets bit 0 before
 * deriving the changed flags.
 */
package app.orderui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class SectionComposable implements Function2 {
    public final OrderProductItem state;
    public final Modifier2 modifierQuantity;
    /**
     * Passed unchanged as the boolean argument of renderDetails.
     */
    public final boolean interactionEnabled;
    public final int flags;

    public SectionComposable(OrderProductItem state, Modifier2 modifierQuantity, boolean interactionEnabled, int flags) {
        this.state = state;
        this.modifierQuantity = modifierQuantity;
        this.interactionEnabled = interactionEnabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set on the stored flags, so flags 6 becomes 7 and flags 7 stays 7.
        int c = ChangedFlags.update(this.flags | 1);
        OrderProductDetails.renderDetails(this.state, this.modifierQuantity, this.interactionEnabled, composer, c);
        return Unit.INSTANCE;
    }
}
