/*
 * Maps an AddressRefinementViewState to a copy whose map state takes the captured location and the
 * captured list, after the list goes through a_2.b. The enabled flag goes into the fourth argument
 * of the view-state copy.
 */
package address.refinement.presentation;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import Pt.a_2;
import Pt.b_2;

import app.map.AddressMapState;

public final class AddressMapSelection implements Function1 {

    public final b_2 presenter;

    public final LatLng location;

    public final boolean enabled;

    public AddressMapSelection(b_2 immutableList, LatLng latLng, boolean z) {
        this.presenter = immutableList;
        this.location = latLng;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        b_2 immutableListB;
        AddressRefinementViewState addressRefinementViewStateCopy$default = (AddressRefinementViewState) obj;
        AddressMapState mapState = addressRefinementViewStateCopy$default.mapState;
        List list = this.presenter;
        // A null list becomes an empty list, so a_2.b never receives null.
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        immutableListB = a_2.b(list);
        // The map state copy passes both location and list, with mask 4, while AddressMapUpdate
        // passes only the location, with mask 2.
        return AddressRefinementViewState.copy$default(addressRefinementViewStateCopy$default, false, null, AddressMapState.copy$default(mapState, this.location, immutableListB, 4), this.enabled, false, null, null, 0, 1011);
    }
}
