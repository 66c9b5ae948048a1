/*
 * Kind picks one of two callbacks. Kind 0 sends HelpCenterShowAllOrders to an action handler and
 * returns Unit. Any other kind returns what ContextUtils.job gives for a coroutine scope's
 * context.
 */
package app.ui.compose2;

import app.state.ContextUtils;
import app.support.events.HelpCenterEvent;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkCallback implements Function0 {
    public final int kind;
    /**
     * A Function1 for kind 0, or a CoroutineScope for every other kind, because each branch casts
     * it unchecked.
     */
    public final Object payload;

    public ThunkCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 0:
                ((Function1) target).invoke(HelpCenterEvent.HelpCenterShowAllOrders.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reads the scope's coroutine context at call time, not at construction, so each
                // invoke sees the scope's current context.
                return ContextUtils.job(((CoroutineScope) target).getCoroutineContext());
        }
    }
}
