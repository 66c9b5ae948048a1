/*
 * Wraps AddressViewModel.render as a composable lambda that holds a state holder and the content
 * to render.
 */
package app.ui.host;

import composables.ComposableContent;

import runtime.ChangedFlags;
import runtime.Composer;

import saveable.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateBlockInvoker implements Function2 {
    public final StateHolder stateHolder;
    public final ComposableContent content;

    /**
     * The changed argument is not stored.
     */
    public StateBlockInvoker(StateHolder stateHolder, ComposableContent content, int changed) {
        this.stateHolder = stateHolder;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Incoming flags are unboxed and dropped; render always gets updateChangedFlags(1).
        int updatedFlags = ChangedFlags.updateChangedFlags(1);
        AddressViewModel.render(this.stateHolder, this.content, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
