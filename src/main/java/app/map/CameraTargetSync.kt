/*
 * Seeds the shared pin state from the camera's current target, then passes that state's value to
 * onPinMoved now and on every later change.
 */
package app.map

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

suspend fun CameraTargetSync(
    cameraPositionState: CameraPositionState,
    currentPinLocation: MutableState<LatLng>,
    onPinMoved: (LatLng) -> Unit
) {
    val target = cameraPositionState.position.target
    currentPinLocation.value = target

    // Collecting suspends until the caller's coroutine is cancelled, so this never returns by
    // itself.
    snapshotFlow { currentPinLocation.value }
        .collect { location ->
            onPinMoved(location)
        }
}
