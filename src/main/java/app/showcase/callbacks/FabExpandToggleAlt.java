/*
 * Click action that negates the captured Boolean state and logs the value read back after the
 * write.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lw.Logger;

public final class FabExpandToggleAlt implements Function0 {
    public final h0.D0_2 act;

    public FabExpandToggleAlt(h0.D0_2 mutableState) {
        this.act = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h0.D0_2 mutableState = this.act;
        // Read, negate, write: true becomes false. A null stored value throws NullPointerException
        // on unboxing before anything is written.
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        Logger.appLog.log("FAB clicked. isExpanded: " + ((Boolean) mutableState.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
