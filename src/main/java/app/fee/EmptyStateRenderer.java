/*
 * Forwards to OrderScreens.ShowOrderList. The incoming flag is only cast to Integer and
 * null-checked, and ChangedFlags.update(1) is passed in its place.
 */
package app.fee;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyStateRenderer implements Function2 {
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        OrderScreens.ShowOrderList(composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
