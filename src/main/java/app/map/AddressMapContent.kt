/*
 * Shows a map centred on an address, outlines each delivery area as a polygon and drops a marker
 * once the camera has placed the address at a vertical anchor. The camera starts at the address at
 * zoom 17. After the map reports it has loaded, an effect scrolls the camera so the address lands
 * at the anchor offset, then flags the camera as positioned, which reveals the marker. When user
 * interaction is enabled, the marker follows the camera target and each new target is reported
 * through the callback.
 */
package app.map

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.Polygon
import com.google.maps.android.compose.rememberCameraPositionState
import app.map.MapUiDefaults

@Composable
fun drawMap(
    state: AddressMapState,
    modifier: Modifier,
    anchorBottomOffset: Int?,
    onCenterChanged: ((LatLng) -> Unit)?,
) {
    val latLng = state.latLng
    val interactionEnabled = state.isUserInteractionEnabled

    // Center updates go to the caller's onCenterChanged callback, if one is given
    val centerChangedHandler: (LatLng) -> Unit = { onCenterChanged?.invoke(it) }

    // Remembered, so only the first composition's address sets the start position (zoom 17, tilt
    // 0, bearing 0); later address changes reach the camera only through the scroll effect.
    val cameraState = rememberCameraPositionState {
        position = CameraPosition(state.latLng, 17f, 0f, 0f)
    }
    // Interactive maps track wherever the user pans, so the camera target is used; otherwise the
    // marker stays on the address.
    val effectiveLatLng = if (interactionEnabled) cameraState.position.target else latLng

    val mapUiSettings = if (interactionEnabled) {
        MapUiDefaults.create()
    } else {
        // Every positional flag is false, which turns off all gestures and map controls for the
        // static view.
        MapUiSettings(false, false, false, false, false, false, false, false, false, false)
    }

    val density = LocalDensity.current
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Without a caller offset, the fallback is 75% of the screen height converted to pixels, e.g.
    // 800 dp at density 2 gives 600 dp, which is 1200 px.
    val anchorPadding = anchorBottomOffset
        ?: with(density) { (screenHeightDp * 0.75).toFloat().dp.toPx() }.toInt()

    val isMapLoaded = remember { mutableStateOf(false) }
    val isCameraPositioned = remember { mutableStateOf(false) }

    // Once the map is loaded, scroll so the address sits at the anchor offset
    LaunchedEffect(latLng, isMapLoaded.value, anchorPadding) {
        // The projection is needed for screen coordinates, so nothing moves before the map has
        // loaded; the effect re-runs when the load flag flips.
        if (!isMapLoaded.value) return@LaunchedEffect
        val projection = cameraState.projection ?: return@LaunchedEffect
        val point = projection.toScreenLocation(state.latLng)
        // A negative scroll moves the content down, e.g. address at y 900 with anchor 1200 scrolls
        // by -300 so the address ends up at y 1200.
        cameraState.move(CameraUpdateFactory.scrollBy(0f, (point.y - anchorPadding).toFloat()))
        // The marker is hidden until this first correction, so it never shows at the unscrolled
        // position.
        isCameraPositioned.value = true
    }

    if (interactionEnabled) {
        // Keyed on the target, so the handler runs once per distinct camera centre and not on
        // every recomposition.
        LaunchedEffect(effectiveLatLng) {
            centerChangedHandler(effectiveLatLng)
        }
    }

    Box(
        modifier = modifier
    ) {
        GoogleMap(
            modifier = Modifier.fillMaxSize(),
            cameraPositionState = cameraState,
            properties = MapProperties(maxZoomPreference = 17f),
            uiSettings = mapUiSettings,
            onMapLoaded = { isMapLoaded.value = true },
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            state.deliveryAreas.forEach { area ->
                Polygon(points = area.points)
            }
            // effectiveLatLng is read here, so in interactive mode the marker moves with each
            // camera change.
            if (isCameraPositioned.value) {
                Marker(state = MarkerState(position = effectiveLatLng))
            }
        }
    }
}
