/*
 * Draws either a Section with a one-argument callback or an Order with a two-argument callback,
 * depending on kind set by the constructor. Kind 0 calls SupportScreensKt.TopicSection; any other
 * kind calls OrderComposables.OrderCard, each with a constant 1 through l1_2.a.
 */
package app.help.ui;

import app.order.Section;
import app.orders.Order;

import app.compose2.OrderComposables;

import h0.Composer;
import h0.l1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class NavBarSourceBridge implements Function2 {
    /**
     * Typed as Function so one field can hold the Function1 or the Function2; invoke casts it back
     * by kind, so each constructor's pairing must hold.
     */
    public final Function callback;
    public final Object source;
    public final l_2 modifier;
    public final int kind;


    public NavBarSourceBridge(Order order, l_2 modifier2, Function2 function2, int i) {
        kind = 1;
        this.source = order;
        this.modifier = modifier2;
        this.callback = function2;
    }

    public NavBarSourceBridge(Section section, Function1 function1, l_2 modifier2, int i) {
        kind = 0;
        this.source = section;
        this.callback = function1;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Section section = (Section) source;
                Function1 function1 = (Function1) callback;
                ((Number) obj2).intValue();
                SupportScreensKt.TopicSection(section, function1, modifier, (Composer) obj, l1_2.a(1));
                return Unit.INSTANCE;
            }
            default: {
                Order order = (Order) source;
                Function2 function2 = (Function2) callback;
                ((Number) obj2).intValue();
                // OrderCard takes the modifier before the callback, while TopicSection above takes
                // the callback first.
                OrderComposables.OrderCard(order, modifier, function2, (Composer) obj, l1_2.a(1));
                return Unit.INSTANCE;
            }
        }
    }
}
