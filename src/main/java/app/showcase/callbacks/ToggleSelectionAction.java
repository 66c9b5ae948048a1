/*
 * Action that flips the Boolean held in state and then sets confirmation from the new value. When
 * the new value is true, confirmation gets CollectionsKt.G0 of the captured list; when false, it
 * gets EmptySet.INSTANCE.
 */
package app.showcase.callbacks;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;

public final class ToggleSelectionAction implements Function0 {
    public final ArrayList act;
    public final h0.D0_2 confirmation;
    public final h0.D0_2 state;

    /**
     * The first argument becomes confirmation and the third becomes state, so swapping them would
     * toggle the wrong holder.
     */
    public ToggleSelectionAction(h0.D0_2 mutableState, ArrayList arrayList, h0.D0_2 mutableState2) {
        this.confirmation = mutableState;
        this.act = arrayList;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        h0.D0_2 mutableState = this.state;
        mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
        // The flag is written first and then read back, so confirmation follows the new value. For
        // example, false flips to true and confirmation receives G0(act).
        this.confirmation.setValue(((Boolean) mutableState.getValue()).booleanValue() ? CollectionsKt.G0(this.act) : EmptySet.INSTANCE);
        return Unit.INSTANCE;
    }
}
