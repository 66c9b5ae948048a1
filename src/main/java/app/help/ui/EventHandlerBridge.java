/*
 * Keeps a Topic, its callback, a modifier and flags, and on invoke draws
 * SupportScreensKt.TopicItem with them and the Composer from the first argument.
 */
package app.help.ui;

import app.order.Topic;

import h0.Composer;
import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class EventHandlerBridge implements Function2 {
    public final int flags;
    public final Topic event;
    public final l_2 modifier;
    public final Function1 onEvent;

    public EventHandlerBridge(Topic event, Function1 function1, l_2 modifier2, int i) {
        this.event = event;
        this.onEvent = function1;
        this.modifier = modifier2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Flags is passed with bit 0 forced on, so 0 becomes 1, and the Composer sits between the
        // modifier and the flags.
        SupportScreensKt.TopicItem(this.event, this.onEvent, this.modifier, (Composer) obj, l1_2.a(this.flags | 1));
        return Unit.INSTANCE;
    }
}
