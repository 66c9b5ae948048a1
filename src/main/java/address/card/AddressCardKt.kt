/*
 * Renders an address as a rounded card with an icon and title row and, when expanded, a 100 dp map
 * centred on the address. AddressCard unpacks an AddressCardState and keeps the expanded flag as
 * local Compose state seeded from isExpandedInitially. The arrow button that flips this flag is
 * shown only for expandable cards. When the card is expanded, the state's coordinate pair becomes
 * a LatLng for AddressMap, which draws a non-interactive map with one marker, or a grey box in
 * preview tooling.
 */
package address.card

import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

@Composable
fun AddressCard(
    state: AddressCardState,
    modifier: Modifier = Modifier
) {
    // Positional destructuring follows the constructor order of AddressCardState, skipping
    // infoText and isMarkEntranceVisible, so reordering that class's properties would silently
    // rebind these names.
    val (addressText, iconRes, _, position, _, expandable, isExpandedInitially) = state
    val shape = RoundedCornerShape(8.dp)
    // remember has no key, so isExpandedInitially is read only on first composition and later
    // state changes keep the toggled value. If expandable is false but isExpandedInitially is
    // true, the map shows with no arrow to close it.
    val isExpanded = remember { mutableStateOf(isExpandedInitially) }
    Column(
        modifier = modifier
            .background(AppColors.cardBackground, shape),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 16.dp)
                    .padding(start = 12.dp, end = 8.dp),
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = addressText,
                    style = TextStyles.sectionTitle
                )
            }
            if (expandable) {
                // Toggles the local flag; the testTag gives UI tests a handle on the button.
                IconButton(
                    onClick = { isExpanded.value = isExpanded.value.not() },
                    modifier = Modifier.testTag("arrow")
                ) {
                    Icon(
                        imageVector = if (isExpanded.value) {
                            Icons.Default.KeyboardArrowUp
                        } else {
                            Icons.Default.KeyboardArrowDown
                        },
                        contentDescription = null
                    )
                }
            }
        }
        if (isExpanded.value) {
            // Fixed 100 dp height, with the bottom corners clipped to 8 dp so the map follows the
            // card's rounded shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("expandableArea")
                    .height(100.dp)
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The pair is read as latitude first, longitude second, e.g. 52.5 to 13.4 gives
                // LatLng(52.5, 13.4).
                val latLng = LatLng(position.first, position.second)
                AddressMap(
                    modifier = Modifier.fillMaxSize(),
                    position = latLng,
                )
            }
        }
    }
}

@Composable
fun AddressMap(
    position: LatLng,
    modifier: Modifier
) {
    // The marker state takes position only when first remembered, so a later position does not
    // move the marker.
    val markerState = rememberMarkerState(position = position)
    if (LocalInspectionMode.current) {
        // Previews show a plain placeholder instead of the map
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.hsl(0f, 0f, 0.9f))
        )
    } else {
        // Camera starts at zoom 15 with no tilt or bearing; this initial position is applied only
        // when the state is first created.
        val cameraPositionState = rememberCameraPositionState {
            this.position = CameraPosition(position, 15f, 0f, 0f)
        }
        // Every gesture and control is turned off, so the map is a fixed view of the spot that
        // cannot be panned, zoomed or rotated.
        GoogleMap(
            modifier = modifier,
            cameraPositionState = cameraPositionState,
            uiSettings = MapUiSettings(
                compassEnabled = false,
                mapToolbarEnabled = false,
                scrollGesturesEnabled = false,
                scrollGesturesEnabledDuringRotateOrZoom = false,
                tiltGesturesEnabled = false,
                myLocationButtonEnabled = false,
                indoorLevelPickerEnabled = false,
                rotationGesturesEnabled = false,
                zoomControlsEnabled = false,
                zoomGesturesEnabled = false,
            ),
        ) {
            // A single fixed marker with an empty title at the address.
            Marker(
                state = markerState,
                title = "",
                draggable = false
            )
        }
    }
}
