/*
 * Shows a full-screen map with optional polygons, runs CameraAnimator whenever the location
 * argument changes, and reports camera targets through onPinMoved. The map's load callback sets a
 * flag. After that, each time the camera is idle an effect enters composition and runs
 * CameraTargetSync, which copies the target into the remembered pin state and emits it.
 */
package app.map

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun LocationPicker(
    location: LatLng,
    points: ImmutableList<PolygonPoints> = persistentListOf(),
    zoom: Float = 17f,
    radius: Float = 18f,
    draggable: Boolean = false,
    onPinMoved: (LatLng) -> Unit
) {
    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(location, radius)
    }

    val animateToLocation = remember {
        mutableStateOf(false)
    }

    // Holds the first location passed and is not reset when a later one arrives, because remember
    // has no key.
    val currentPinLocation = remember {
        mutableStateOf(location)
    }

    // Once the map has loaded and the camera is idle, report the pin position
    if (animateToLocation.value && !cameraPositionState.isMoving) {
        // The key is the same camera-state object on every pass, so restarts come only from this
        // block leaving and re-entering composition. For example, after load the user pans, so
        // isMoving is true and the coroutine is cancelled; on release it relaunches and reports
        // the new target once.
        LaunchedEffect(cameraPositionState) {
            CameraTargetSync(cameraPositionState, currentPinLocation, onPinMoved)
        }
    }

    GoogleMap(
        modifier = Modifier.fillMaxSize(),
        cameraPositionState = cameraPositionState,
        properties = MapProperties(minZoomPreference = zoom),
        uiSettings = MapUiSettings(),
        onMapLoaded = {
            animateToLocation.value = true
        }
    ) {
        points.forEach { polygon ->
            Polygon(points = polygon.points)
        }
        // Restarts when location changes, which cancels the previous CameraAnimator run.
        LaunchedEffect(location) {
            CameraAnimator(draggable, cameraPositionState, location)
        }
    }
}
