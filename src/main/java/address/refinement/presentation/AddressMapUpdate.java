/*
 * Maps an AddressRefinementViewState to a copy that takes the captured location into its map state
 * and the enabled flag. The street address and comment come from the view model's params. Unlike
 * AddressMapSelection, it passes no list into the map state.
 */
package address.refinement.presentation;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.functions.Function1;

import app.map.AddressMapState;

public final class AddressMapUpdate implements Function1 {

    public final RouteViewModel viewModel;

    public final LatLng location;

    public final boolean enabled;

    public AddressMapUpdate(RouteViewModel routeViewModel, LatLng latLng, boolean z) {
        this.viewModel = routeViewModel;
        this.location = latLng;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AddressRefinementViewState addressRefinementViewStateCopy$default = (AddressRefinementViewState) obj;
        // params is read when invoke runs, not when this object is built, so a params object
        // swapped in between is the one whose street address and comment are used.
        return AddressRefinementViewState.copy$default(addressRefinementViewStateCopy$default, false, null, AddressMapState.copy$default(addressRefinementViewStateCopy$default.mapState, this.location, null, 2), this.enabled, false, this.viewModel.params.streetAddress, this.viewModel.params.comment, 0, 915);
    }
}
