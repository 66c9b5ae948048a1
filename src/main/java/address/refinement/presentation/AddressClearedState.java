/*
 * Function object whose case is picked by variant. The only constructor sets variant to 1, so
 * invoke unboxes its argument as a Boolean and returns Unit. Case 0 maps an
 * AddressRefinementViewState to a copy that carries an empty string and true in its fifth
 * argument.
 */
package address.refinement.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.map.AddressMapState;

public final class AddressClearedState implements Function1 {

    public final int variant;

    public AddressClearedState() {
        this.variant = 1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Uses the same copy masks as AddressErrorState, but passes an empty string where that
            // class passes a resource string, and true where it passes false.
            case 0:
                AddressRefinementViewState addressRefinementViewStateCopy$default = (AddressRefinementViewState) obj;
                return AddressRefinementViewState.copy$default(addressRefinementViewStateCopy$default, false, "", AddressMapState.copy$default(addressRefinementViewStateCopy$default.mapState, null, null, 6), false, true, null, null, 0, 1001);
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
