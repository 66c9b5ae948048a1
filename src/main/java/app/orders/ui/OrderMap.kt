/*
 * Draws a static Google map for an order and fits the camera to the hub plus either the rider or,
 * while no rider exists, the customer. The composable remembers the settings, style, camera,
 * measured size and a loaded flag. onSizeChanged fills the size and onMapLoaded sets the flag.
 * Both are keys of a LaunchedEffect that repositions the camera. Two-point framing goes through
 * moveCameraToBounds, which shrinks its edge padding to fit small maps.
 */
package app.orders.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import composables.MapState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapUiSettings
import mapstyle.MapStyles

@Composable
fun OrderMap(
	mapState: MapState,
	modifier: Modifier,
) {
	val hubPosition = mapState.hubCoordinate
	val partnerPosition = mapState.riderCoordinate
	// The customer is dropped once a rider coordinate exists, so the camera frames hub and rider
	// instead.
	val customerPosition = if (partnerPosition != null) null else mapState.customerCoordinate
	val stats = mapState.isDropOff

	// Every gesture and control is off, so the user cannot move the camera; only the effect below
	// positions it.
	val uiSettings = remember {
		mutableStateOf(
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
				zoomGesturesEnabled = false,
			)
		)
	}

	val context = LocalContext.current
	val mapStyle = MapStyles.load(context)
	val properties = remember {
		mutableStateOf(
			MapProperties(mapStyleOptions = mapStyle)
		)
	}

	// CameraPositionState.Saver keeps the camera position across configuration changes.
	val cameraPositionState = rememberSaveable(
		saver = CameraPositionState.Saver,
		init = { CameraPositionState() })

	val density = LocalDensity.current
	val mapSize = remember {
		mutableStateOf(IntSize.Zero)
	}

	// This turns true in onMapLoaded, and the effect fits no bounds before that.
	val mapVisible = remember {
		mutableStateOf(false)
	}

	// Keeps the map content clear of the status bar and the views drawn over the map's top
	val mapTopPadding = with(LocalDensity.current) {
		WindowInsets.statusBars.getTop(this).toDp()
	} + 100.dp

	// Each size change writes mapSize, an effect key, so a resize refits the camera.
	val map = modifier.fillMaxSize()
		.onSizeChanged { mapSize.value = it }

	GoogleMap(
		modifier = map,
		cameraPositionState = cameraPositionState,
		properties = properties.value,
		uiSettings = uiSettings.value,
		onMapLoaded = { mapVisible.value = true },
		contentPadding = PaddingValues(16.dp, mapTopPadding, 16.dp, 235.dp),
		content = { MapMarkersContent(hubPosition, partnerPosition, customerPosition, stats) }
	)

	// This reruns whenever the loaded flag, hub, rider or measured size changes. Branch order
	// matters: a rider wins over the customer, and with no hub the camera stays where it is.
	LaunchedEffect(mapVisible.value, hubPosition, partnerPosition, mapSize.value) {
		if (mapVisible.value) {
			when {
				hubPosition != null && partnerPosition != null -> {
					cameraPositionState.moveCameraToBounds(
						density = density,
						horizontalPadding = 16.dp,
						verticalPadding = mapTopPadding,
						topContentPadding = 16.dp,
						bottomContentPadding = 235.dp,
						mapSize = mapSize,
						first = hubPosition,
						second = partnerPosition
					)
				}

				hubPosition != null && customerPosition != null -> {
					cameraPositionState.moveCameraToBounds(
						density = density,
						horizontalPadding = 16.dp,
						verticalPadding = mapTopPadding,
						topContentPadding = 16.dp,
						bottomContentPadding = 235.dp,
						mapSize = mapSize,
						first = customerPosition,
						second = hubPosition
					)
				}

				// Only the hub is known, so the camera centres on it at zoom 14.
				hubPosition != null -> {
					cameraPositionState.move(CameraUpdateFactory.newLatLngZoom(hubPosition, 14f))
				}
			}
		}
	}
}

/**
 * Fits the camera to the box spanning two points, using 48dp of edge padding cut down to what the
 * measured map can hold.
 */
private fun CameraPositionState.moveCameraToBounds(
	density: Density,
	horizontalPadding: Dp,
	verticalPadding: Dp,
	topContentPadding: Dp,
	bottomContentPadding: Dp,
	mapSize: MutableState<IntSize>,
	first: LatLng,
	second: LatLng
) {
	val bounds = LatLngBounds.Builder()
		.include(first)
		.include(second)
		.build()

	val horizontalPaddingPx = with(density) { horizontalPadding.roundToPx() }
	val verticalPaddingPx = with(density) { verticalPadding.roundToPx() }
	val topContentPaddingPx = with(density) { topContentPadding.roundToPx() }
	val bottomContentPaddingPx = with(density) { bottomContentPadding.roundToPx() }

	// Example at density 2 with a 1080x2000 px map and a 124dp mapTopPadding: width is 1080-32-32
	// = 1016 and height is 2000-248-470 = 1282.
	val availableWidth = mapSize.value.width
		.minus(horizontalPaddingPx)
		.minus(topContentPaddingPx)
		.coerceAtLeast(0)
	val availableHeight = mapSize.value.height
		.minus(verticalPaddingPx)
		.minus(bottomContentPaddingPx)
		.coerceAtLeast(0)
	// The bounds padding may not exceed half of the space left inside the map
	val smallestAvailableSize = availableWidth.coerceAtMost(availableHeight) / 2 - 1
	// Continuing the example, min(1016, 1282)/2-1 = 507, so the 96 px padding stays 96. A
	// zero-sized map gives -1, raised to 0 so coerceIn never gets a maximum below its minimum, and
	// the padding becomes 0.
	val padding = with(density) { 48.dp.roundToPx() }.coerceIn(0, smallestAvailableSize.coerceAtLeast(0))

	val cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, padding)
	this.move(cameraUpdate)
}
