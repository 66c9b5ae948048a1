/*
 * Moves a map camera so a target location lines up with a chosen screen row. It does this only
 * once cameraState.d() returns a non-null value that can convert between screen points and map
 * positions. The instance form does nothing unless enabledState is true, and it sets runningState
 * when it finishes. The companion form instead animates a Compose camera to the location at zoom
 * 18.
 */
package app.map

import Kr.f_2
import android.graphics.Point
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.delay

class CameraAnimator(
    val cameraState: f_2,
    val target: AddressMapState,
    val yOffset: Int,
    val enabledState: MutableState<Boolean>,
    val runningState: MutableState<Boolean>
) {
    suspend fun invoke() {
        if (!enabledState.value) return
        // Wait in 100 ms steps, at most ten times, for the map projection
        var attempts = 0
        while (cameraState.d() == null && attempts < 10) {
            delay(100)
            attempts++
        }
        try {
            val projection = cameraState.d()
            if (projection != null) {
                // The point keeps the target's current screen x and takes yOffset as its y. For
                // example, a target at (200, 500) with yOffset 300 gives (200, 300). The map
                // position under that point becomes the new camera centre.
                val focusPoint = Point(
                    projection.toScreenLocation(target.latLng).x,
                    yOffset
                )
                cameraState.b(
                    CameraUpdateFactory.newLatLng(projection.fromScreenLocation(focusPoint)),
                    Int.MAX_VALUE
                )
            }
        } finally {
            // This runs even when the wait ends with no projection or the camera call throws. So
            // once past the enabled check, runningState always ends up true.
            runningState.value = true
        }
    }

    companion object {
        /** The location picker's form, CameraAnimator(animateToLocation, cameraPositionState, location). */
        suspend operator fun invoke(
            animateToLocation: Boolean,
            cameraPositionState: CameraPositionState,
            location: LatLng
        ) {
            if (animateToLocation) {
                val zoom = CameraUpdateFactory.newLatLngZoom(location, 18f)
                cameraPositionState.animate(
                    zoom
                )
            }
        }
    }
}
