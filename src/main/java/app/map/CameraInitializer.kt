/*
 * Places the camera on the target's location at zoom 18, with zero tilt and zero bearing, through
 * cameraState.g.
 */
package app.map

import com.google.android.gms.maps.model.CameraPosition
import Kr.f_2

class CameraInitializer(
    val target: AddressMapState
) : (f_2) -> Unit {
    override fun invoke(cameraState: f_2) {
        cameraState.g(
            CameraPosition(
                target.latLng,
                18f,
                0f,
                0f
            )
        )
    }
}
