/*
 * Turns a Boolean swipe result into an OnRecentOrderSwiped event that carries the stored item's
 * list position, and forwards that event to callback.
 */
package app.orderagain;

import app.highlight.RecentOrdersItemState;
import app.layout.ButtonStyleHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanToSelectionMapper implements Function1 {
    public final Function1 callback;
    public final ButtonStyleHost source;

    public BooleanToSelectionMapper(ButtonStyleHost state, Function1 callback) {
        this.callback = callback;
        this.source = state;
    }

    @Override
    public final Object invoke(Object o) {
        // A null or non-Boolean argument fails this unboxing cast.
        boolean isSwipedLeft = (boolean) o;
        // source is declared as ButtonStyleHost but must be a RecentOrdersItemState, or this cast
        // throws.
        OnRecentOrderSwiped onRecentOrderSwiped = new OnRecentOrderSwiped(((RecentOrdersItemState) source).getListPosition(), isSwipedLeft);
        callback.invoke(onRecentOrderSwiped);
        return Unit.INSTANCE;
    }
}
