/*
 * Click action that inverts the Boolean held in the captured state, writes it back and logs the
 * new value.
 */
package app.showcase.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import lw.Logger;

public final class FabExpandToggle implements Function0 {
    public final h0.D0_2 act;

    public FabExpandToggle(h0.D0_2 mutableState) {
        this.act = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h0.D0_2 mutableState = this.act;
        // getValue must hold a non-null Boolean, or unboxing throws. Because the log reads the
        // value after setValue, a stored false logs "isExpanded: true".
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        Logger.appLog.log("FAB clicked. isExpanded: " + ((Boolean) mutableState.getValue()).booleanValue());
        return Unit.INSTANCE;
    }
}
