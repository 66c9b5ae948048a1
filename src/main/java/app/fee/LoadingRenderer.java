/*
 * Calls OrderScreens.ShowEmptyState and passes ChangedFlags.update(1) instead of the incoming
 * flag. That flag is only cast to Integer and null-checked.
 */
package app.fee;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingRenderer implements Function2 {
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        OrderScreens.ShowEmptyState(composer, ChangedFlags.update(1));
        return Unit.INSTANCE;
    }
}
