/*
 * Re-applies the current coordinate as a LatLng, passing false to updateCoordinate.
 */
package ci

import app.map.toLatLng
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel

public suspend inline fun SelectOutdoorViewModel.loadCurrentLocation() {
    updateCoordinate(coordinate.value.toLatLng(), false)
}
