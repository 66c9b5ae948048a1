/*
 * Callback that writes true into the given MutableState; repeated calls change nothing after the
 * first, and it offers no way back to false.
 */
package app.showcase.callbacks;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnableFlagAction2 implements Function0 {

    public final MutableState state;

    public EnableFlagAction2(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
