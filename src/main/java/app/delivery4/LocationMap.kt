/*
 * Shows a Google Map that the user cannot interact with, framed on an optional coordinate, with an
 * overlay on top that is visible until the hasMoved flag turns true. Map size, load status and
 * hasMoved live in remembered state. The size comes from onSizeChanged and the load status is
 * handed to the onMapLoaded callback. Size, load status and coordinate key a LaunchedEffect that
 * reruns the camera-move block whenever one of them changes. The camera position survives
 * recreation through its saver.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import app.feed.ui.ProductStateUpdater
import app.maps.MapStyles
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings

/**
 * lng may be null; it goes to LoadingState and the camera-move block and also keys the effect.
 * listState becomes the map's content padding. modifier must not be null, or the !! throws.
 */
@Composable
fun LocationMap(
    lng: LatLng?,
    listState: PaddingValues,
    modifier: Modifier?
) {
    // Remember map UI settings with all controls and gestures disabled
    val mapUiSettings = remember {
        // With every control and gesture off, the camera moves only through cameraState, driven by
        // the effect below.
        MapUiSettings(
            compassEnabled = false,
            indoorLevelPickerEnabled = false,
            mapToolbarEnabled = false,
            myLocationButtonEnabled = false,
            rotationGesturesEnabled = false,
            scrollGesturesEnabled = false,
            scrollGesturesEnabledDuringRotateOrZoom = false,
            tiltGesturesEnabled = false,
            zoomControlsEnabled = false,
            zoomGesturesEnabled = false
        )
    }
    val context = LocalContext.current

    // Map properties
    val mapProperties = remember {
        // Built once with the first context, so later context changes do not restyle the map.
        MapProperties(
            isBuildingEnabled = false,
            mapStyleOptions = MapStyles.mapStyleOptions(context)
        )
    }

    // Camera state, saved across recreation
    val cameraState = rememberSaveable(
        saver = CameraPositionState.Saver,
        init = CheckQuantitiesContinuation()
    )


    // Get density for conversion between dp and pixels
    val density = LocalDensity.current

    // State to track composable dimensions
    val mapSize = remember { mutableStateOf(IntSize.Zero) }
    val isMapLoaded = remember { mutableStateOf(false) }

    // Passed only to the camera-move block here; the overlay stays visible while it is false.
    val hasMoved = remember { mutableStateOf(false) }

    // Container for map and overlay
    Box(
        modifier = modifier!!.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Base Google Map
        GoogleMap(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { mapSize.value = it },
            cameraPositionState = cameraState,
            properties = mapProperties,
            uiSettings = mapUiSettings,
            onMapLoaded = remember { ProductStateUpdater(isMapLoaded, 1) },
            contentPadding = listState,
            content = LoadingState(lng)
        )

        // Overlay with AnimatedVisibility
        AnimatedVisibility(
            visible = !hasMoved.value,
            exit = v.h0_2.e(null, 3),
            content = DefaultMapContent.defaultContent
        )
    }
    // Reading the value during composition recomposes this function once loading finishes, and the
    // new key restarts the effect, cancelling any running block.
    val mapLoaded = isMapLoaded.value
    // Handle camera movement
    LaunchedEffect(
        mapLoaded,
        lng,
        mapSize.value,
        block = CameraMoveLambda(lng, cameraState, density, isMapLoaded, listState, hasMoved)
    )
}
