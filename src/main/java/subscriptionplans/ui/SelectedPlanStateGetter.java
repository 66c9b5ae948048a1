/*
 * Zero-argument getter that returns the value read through the stored M_2 holder's nested a.a.g
 * field.
 */
package subscriptionplans.ui;

import app.compose.material.M_2;
import app.compose.material.S_2;

import kotlin.jvm.functions.Function0;

public final class SelectedPlanStateGetter implements Function0 {
    public final M_2 $sheetState;

    public SelectedPlanStateGetter(M_2 sheetState) {
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // The result is cast to S_2, so any non-null value of another type throws
        // ClassCastException.
        return (S_2) this.$sheetState.a.a.g.getValue();
    }
}
