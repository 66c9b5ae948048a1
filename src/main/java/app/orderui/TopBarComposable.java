/*
 * Deferred call that renders OrderItemsComponents.orderNumberRow with the stored text, click
 * handler and modifier. The changed flags come from the constant 385, not from the constructor's
 * flags.
 */
package app.orderui;

import app.order.cards.OrderNumberClickHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class TopBarComposable implements Function2 {
    public final String address;
    /**
     * The click handler passed to orderNumberRow as its second argument.
     */
    public final OrderNumberClickHandler conversation;
    public final Modifier2 modifier;

    public TopBarComposable(String address, OrderNumberClickHandler conversation, Modifier2 modifier, int flags) {
        this.address = address;
        this.conversation = conversation;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int c = ChangedFlags.update(385);
        OrderItemsComponents.orderNumberRow(this.address, this.conversation, this.modifier, composer, c);
        return Unit.INSTANCE;
    }
}
