/*
 * Function1 whose $id picks the behavior. Id 0 takes a ListItemRenderer.Item and returns Unit
 * without using it. Any other id passes an AttributeData to MessageListKt.i and returns what it
 * returns.
 */
package ui.conversation.render;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import placement.ListItemRenderer;

public final class AttributeDataAction implements Function1 {
    public final int $id;
    public AttributeDataAction(int id) { this.$id = id; }

    @Override public final Object invoke(Object p) {
        switch (this.$id) {
            case 0:
                // The cast still makes a non-Item argument throw ClassCastException, even though
                // the item is not used.
                ListItemRenderer.Item item = (ListItemRenderer.Item) p;
                return Unit.INSTANCE;
            default: return MessageListKt.i((AttributeData) p);
        }
    }
}
