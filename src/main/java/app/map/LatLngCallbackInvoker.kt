/*
 * Passes the stored location to the stored callback when invoked from a coroutine.
 */
package app.map

import com.google.android.gms.maps.model.LatLng

class LatLngCallbackInvoker(
    val callback: (LatLng) -> Unit,
    val latLng: LatLng
) {
    suspend fun invoke() {
        callback(latLng)
    }
}
