/*
 * The action only casts its argument to CategoryDetailEvent; a wrong type throws
 * ClassCastException.
 */
package player.metrics;

import events.Actions;

public final class NoOpHandlerZ implements Actions.Action {
    @Override // events.Actions.Action
    public final void invoke(Object obj) {
        ((CategoryDetailEvent) obj).getClass();
    }
}
