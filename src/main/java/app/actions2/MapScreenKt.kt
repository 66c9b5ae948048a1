/*
 * Lays out a full-screen map picker from the view model's sheet state flow. Moving the pin sends a
 * PinMoved event to the view model, which updates the state this screen collects. The header's
 * close goes to the flow environment's closePopup, and the bottom button passes the current state
 * to onContinueClicked. The isOutOfBounds flag both shows the banner and disables the button, so
 * the two always switch together.
 */
package app.actions2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.LocationPicker
import app.map.ScreenHeader
import app.map2.MapEvent
import app.map2.MapViewModel
import app.ui2.banner as BannerMessage
import app.ui2.BannerState as ImageState
import ui.button.Button
import ui.button.ButtonState

/**
 * Full-screen map: [LocationPicker] under a [ScreenHeader] along the top, a pin image
 * above the map centre, a banner while the location is out of bounds, and a full-width
 * [Button] anchored to the bottom.
 */
@Composable
fun MapContent(viewModel: MapViewModel) {
    // Collecting as State recomposes the content on each emission, and the lambdas below read
    // viewState.value when they run rather than capturing a snapshot.
    val viewState = viewModel.sheetStateFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        LocationPicker(
            location = viewState.value.latLng,
            onPinMoved = { newLatLng -> viewModel.handleEvent(MapEvent.PinMoved(newLatLng)) },
        )

        ScreenHeader(
            onClose = { viewModel.flowEnv.closePopup() },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .padding(top = 56.dp),
        )

        // Shifting the 53 dp tall image up by 26.5 dp, half its height, puts its bottom edge
        // rather than its middle on the map centre.
        Image(
            modifier = Modifier
                .align(Alignment.Center)
                .size(50.dp, 53.dp)
                .offset(y = (-26.5).dp),
            painter = painterResource(id = 2131231439),
            contentDescription = null,
        )

        if (viewState.value.isOutOfBounds) {
            // Inside the first string resource's text, the second resource's text is replaced by
            // the current street address.
            BannerMessage(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 104.dp),
                state = ImageState.Message(
                    null,
                    stringResource(2131952245).replace(stringResource(2131952246), viewState.value.streetAddress),
                    false,
                ),
            )
        }

        Button(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
            state = ButtonState.primary(
                title = stringResource(2131952248),
                isEnabled = !viewState.value.isOutOfBounds,
            ),
            onClick = { viewModel.onContinueClicked(viewState.value) },
        )
    }
}
