/*
 * One-argument callback whose behaviour is chosen by variant. A value of 0 passes the Integer
 * argument to the target's d method and returns Unit. Any other value returns a copy of the given
 * AddressRefinementViewState carrying the target PdtInfo's pdt.
 */
package app.feedback;

import address.refinement.presentation.AddressRefinementViewState;
import h0.B0_2;
import pdt.info.PdtInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntegerCallback implements Function1 {
    public final int variant;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((B0_2) obj2).d((Integer) obj);
                return unit;
            default:
                AddressRefinementViewState it = (AddressRefinementViewState) obj;
                PdtInfo pdtInfo = (PdtInfo) obj2;
                // Returns the new state rather than Unit, so the caller gets the updated value as
                // the result.
                return AddressRefinementViewState.copy$default(it, false, null, null, false, false, null, null, pdtInfo.pdt, 767);
        }
    }

    public IntegerCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
