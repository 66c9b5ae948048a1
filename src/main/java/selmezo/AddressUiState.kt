package selmezo

import address3.Address
import app.map.AddressMapState
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.persistentListOf

/** The confirm-pin screen: the address to confirm, the map centred on it with the delivery areas, and an error to show. */
internal data class AddressUiState(
    val address: Address = Address.EMPTY,
    val mapState: AddressMapState = AddressMapState(LatLng(0.0, 0.0), persistentListOf(), false),
    val errorMessage: String? = null,
)
