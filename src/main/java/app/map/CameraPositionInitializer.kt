/*
 * Sets a camera state's position to a fixed target and zoom with no tilt or bearing.
 */
package app.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class CameraPositionInitializer(
    private val target: LatLng,
    private val zoom: Float
) : Function1<CameraPositionState, Unit> {
    /**
     * Each call overwrites the whole camera position.
     */
    override fun invoke(paramThread: CameraPositionState) {
        paramThread.position = CameraPosition(
            target,
            zoom,
            0f,
            0f
        )
    }
}
