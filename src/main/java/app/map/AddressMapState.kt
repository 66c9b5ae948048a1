package app.map

import com.google.android.gms.maps.model.LatLng
import app.map.PolygonPoints
import kotlinx.collections.immutable.ImmutableList

// MapState holds the business data needed by AddressMapContent
data class AddressMapState(
    val latLng: LatLng,
    val deliveryAreas: ImmutableList<PolygonPoints>,
    val isUserInteractionEnabled: Boolean
)
