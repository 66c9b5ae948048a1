package app.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraAnimator(
    animateToLocation: Boolean,
    cameraPositionState: CameraPositionState,
    location: LatLng
) {
    // This flag is draggable, so only draggable pickers animate, and always to zoom 18.
    if (animateToLocation) {
        val zoom = CameraUpdateFactory.newLatLngZoom(location, 18f)
        cameraPositionState.animate(
            zoom
        )
    }
}
