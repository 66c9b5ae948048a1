/*
 * Compose parts of the outdoor address selection screen. SelectOutdoorScreen collects the view
 * model's address state and hands it to ScaffoldContent with two callbacks: one forwards any event
 * to onEvent, the other always sends CloseClicked. ActionButton shows a primary button with a
 * fixed string label. LabeledText draws a bordered label with an icon above a pin image, then a
 * spacer of that block's measured height.
 */
package app.ui.compose3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.map.ScaffoldContent
import app.agecheck.AppColors
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorEvent
import ui.button.Button
import ui.button.ButtonState
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel
import kotlinx.coroutines.flow.asStateFlow
import app.R

@Composable
internal fun SelectOutdoorScreen(
    viewModel: SelectOutdoorViewModel,
) {
    // Each new value emitted by addressState recomposes this screen; asStateFlow exposes it
    // read-only here.
    val addressState by viewModel.addressState.asStateFlow().collectAsState()

    MaterialTheme {
        ScaffoldContent(addressState, { viewModel.onEvent(it) }, { viewModel.onEvent(SelectOutdoorEvent.CloseClicked) })
    }
}

@Composable
internal fun ActionButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val title = stringResource(R.string.addr_select_outdoor_select)
    // The wrapper lambda is remembered per onClick, so Button receives the same instance until
    // onClick changes.
    val handleClick = remember(onClick) { { onClick() } }
    Button(state = ButtonState.primary(label = title, enabled = enabled), modifier = modifier, onClick = handleClick)
}

@Composable
internal fun LabeledText(
    text: String,
    icon: Int,
    modifier: Modifier,
) {
    // Measured height in pixels of the label and pin block; it starts at 0, so the spacer is empty
    // until the first measurement triggers a recomposition.
    val labelHeight = remember { mutableStateOf(0) }
    Column(modifier) {
        Column(
            Modifier
                .wrapContentSize(Alignment.Center)
                .onSizeChanged { labelHeight.value = it.height }
        ) {
            Surface(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                shape = RoundedCornerShape(8),
                color = AppColors.cardBackground,
                border = BorderStroke(1.dp, AppColors.cardBorder),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(painter = painterResource(icon), contentDescription = null)
                    Text(text = text)
                }
            }
            Image(
                painter = painterResource(R.drawable.ic_select_outdoor_pin),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
        }
        // Reserves space below the label equal to its measured height
        Spacer(Modifier.height(with(LocalDensity.current) { labelHeight.value.toDp() }))
    }
}
