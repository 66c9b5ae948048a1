/*
 * Takes the coordinate returned by the map screen and writes it both to the view state's latLng
 * and to the view model's address.
 */
package app.address6

import address3.Coordinate
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.melvotec.consumer.feature.address.v2.AddressActivity
import app.geo.LatLngMapper

class MapResultCallback(
    private val activity: AddressActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        // Double.MIN_VALUE marks a missing coordinate extra
        val coord = data?.getDoubleExtra("KEY_LATITUDE", Double.MIN_VALUE)?.let { lat ->
            val lng = data.getDoubleExtra("KEY_LONGITUDE", Double.MIN_VALUE)
            // If either extra is missing, or the result has no data at all, the callback returns
            // without changing anything.
            if (lat == Double.MIN_VALUE || lng == Double.MIN_VALUE) {
                null
            } else {
                Coordinate(lat, lng)
            }
        } ?: return

        val latLng = LatLngMapper.toLatLng(coord)

        activity.viewModel.updateState { it.copy(latLng = latLng) }
        // Keeps the view model's address in step with the pin shown on the form.
        activity.viewModel.address = activity.viewModel.address.copy(
            coordinate = Coordinate(latLng.latitude, latLng.longitude)
        )
    }
}
