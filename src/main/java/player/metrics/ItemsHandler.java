/*
 * An action holding a list given at construction; invoking it only casts its argument to
 * CategoryDetailEvent.
 */
package player.metrics;

import events.Actions;

import java.util.List;

public final class ItemsHandler implements Actions.Action {
    public final List $items;

    public ItemsHandler(CategoryDetailEvent.CheckoutOutcome checkoutOutcome, List list) {
        this.$items = list;
    }

    @Override // events.Actions.Action
    public final void invoke(Object obj) {
        ((CategoryDetailEvent) obj).getClass();
    }
}
