/*
 * Callback that flips a boolean MutableState, reading the current value through
 * ComponentPreviews.isToggled and writing its negation.
 */
package app.showcase.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {

    public final MutableState state;

    public ToggleStateAction(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Writing the state notifies Compose so that readers recompose; true becomes false and
        // false becomes true on each call.
        mutableState.setValue(!ComponentPreviews.isToggled(mutableState));
        return Unit.INSTANCE;
    }
}
