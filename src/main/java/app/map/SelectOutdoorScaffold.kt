package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.compose3.ActionButton
import app.ui.compose3.LabeledText
import ci.SelectOutdoorViewState
import com.melvotec.consumer.feature.address.R
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent

/**
 * The meeting point screen: the map with the pin's label over it, the current-location and close buttons, and
 * the select button, which takes the pin's position and is on only inside a delivery area.
 */
@Composable
internal fun ScaffoldContent(
    state: SelectOutdoorViewState,
    onEvent: (SelectOutdoorEvent) -> Unit,
    onBack: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // The map can't draw here (GoogleMap stays out of the build): a plain placeholder stands in its place,
        // described by the position its pin is at.
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(Color(0xFFB0BEC5))
                .semantics { contentDescription = "Map at ${state.latLng.latitude}, ${state.latLng.longitude}" }
        ) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            IconButton(onClick = { onEvent(SelectOutdoorEvent.CurrentLocationClicked) }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Default.LocationOn, contentDescription = null)
            }
            if (!state.isInitial) {
                LabeledText(
                    text = stringResource(
                        if (state.isSelectButtonEnabled) R.string.addr_select_outdoor_in_selected_area
                        else R.string.addr_select_outdoor_outside_selected_area
                    ),
                    icon = state.locatorInfoIconRes,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
        ActionButton(
            enabled = state.isSelectButtonEnabled,
            onClick = { onEvent(SelectOutdoorEvent.SelectClicked(state.latLng)) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
