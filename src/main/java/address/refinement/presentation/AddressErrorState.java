/*
 * Maps an AddressRefinementViewState to a copy that carries a string resource, fetched through the
 * view model, and a copy of the current map state. It passes false in the fifth argument, where
 * AddressClearedState case 0 passes true.
 */
package address.refinement.presentation;

import kotlin.jvm.functions.Function1;

import app.map.AddressMapState;

public final class AddressErrorState implements Function1 {

    public final RouteViewModel viewModel;

    public AddressErrorState(RouteViewModel routeViewModel) {
        this.viewModel = routeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AddressRefinementViewState addressRefinementViewStateCopy$default = (AddressRefinementViewState) obj;
        // Android's getString throws Resources.NotFoundException if the id resolves to no string.
        return AddressRefinementViewState.copy$default(addressRefinementViewStateCopy$default, false, this.viewModel.resources.getString(2131951702), AddressMapState.copy$default(addressRefinementViewStateCopy$default.mapState, null, null, 6), false, false, null, null, 0, 1001);
    }
}
