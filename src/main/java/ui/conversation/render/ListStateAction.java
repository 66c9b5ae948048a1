/*
 * Function1 that calls ListItemRenderer.Item.update on each item it receives, with the stored
 * renderer and two zero arguments, and returns Unit.
 */
package ui.conversation.render;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import placement.ListItemRenderer;

public final class ListStateAction implements Function1 {
    public final ListItemRenderer listState;

    public ListStateAction(ListItemRenderer listState) {
        this.listState = listState;
    }

    @Override public final Object invoke(Object item) {
        ListItemRenderer.Item.update((ListItemRenderer.Item) item, this.listState, 0, 0);
        return Unit.INSTANCE;
    }
}
