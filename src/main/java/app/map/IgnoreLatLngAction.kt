/*
 * A LatLng callback that discards every location it receives.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

class IgnoreLatLngAction : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
    }
}
