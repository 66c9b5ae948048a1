/*
 * Renders an address card: a header row with the address type's icon and up to two lines of
 * address text, above a 136 dp map preview. AddressRow owns the card layout and passes the marker
 * state and click callback straight through to AddressTypeButton, so the preview's edit button
 * fires the same onClick as the card. The preview builds its map type and UI settings once with
 * remember and restores its camera state across recreation with rememberSaveable. On every
 * recomposition it hands that camera state a position built from the marker.
 */
package address.picker

import Kr.D_2
import Kr.c0_2
import Kr.f_2
import Kr.i0_2
import Kr.u1_2
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import composables.MarkerContent
import app.address6.AddressTypeOption
import lp.MapType
import ui.button.Button
import ui.button.ButtonState.ButtonStateFactory
import ui.button.TextSize

@Composable
fun AddressRow(addressText: String, modifier: Modifier, option: AddressTypeOption?, markerState: u1_2, onClick: () -> Unit) {
    Column(
        modifier = modifier
            .background(AppColors.cardBackground, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Falls back to the generic pin drawable when no address type option is given (null).
            Icon(
                painter = painterResource(option?.iconRes ?: R.drawable.ic_address_pin),
                contentDescription = null,
                tint = AppColors.iconTint
            )
            // fillMaxWidth inside the Row takes only the width left after the icon, and text
            // longer than two lines ends in an ellipsis; the testTag lets UI tests find the
            // address text.
            Text(
                text = addressText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 16.dp
                    )
                    .testTag("addressInfo"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.subheading
            )
        }
        // The clip rounds only the bottom corners so the preview matches the card's 16 dp rounded
        // bottom while its top meets the header row.
        AddressTypeButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(136.dp)
                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
            markerState = markerState,
            onClick = onClick
        )
    }
}

// Map preview centred on the marker, dimmed, with a pin and an edit button on top.
@Composable
fun AddressTypeButton(modifier: Modifier, markerState: u1_2, onClick: () -> Unit) {
    val context = LocalContext.current
    // remember keeps the map type and the all-false UI settings from being rebuilt on each
    // recomposition; the map type is chosen from the context read above.
    val mapType = remember { c0_2(MapType.fromContext(context), 0f, 478) }
    val mapUiSettings = remember { i0_2(false, false, false, false, false, false, false, false, false, false) }
    Box {
        // On recreation the saved camera state is restored through the f_2.i saver;
        // MapFactoryLambda creates a fresh one only when nothing was saved.
        val cameraState = rememberSaveable(saver = f_2.i, init = MapFactoryLambda())
        // Runs on every recomposition, with the marker's current value as target, zoom 15 and no
        // tilt or bearing, so the camera state always receives the marker's latest position.
        cameraState.g(CameraPosition(markerState.a.value, 15f, 0f, 0f))
        D_2.a(
            modifier,
            cameraState,
            null,
            mapType,
            mapUiSettings,
            null,
            null,
            null,
            null,
            MarkerContent(markerState, 1)
        )
        // Reuses the caller's modifier so the overlay has the same size as the map beneath it,
        // then dims it with the overlay colour at 30 percent alpha; the pin and button are drawn
        // above this layer.
        Box(
            modifier = modifier
                .background(AppColors.overlay.copy(alpha = 0.3f))
        ) {
            // Offset 21 dp upward from the centre, and Color.Unspecified leaves the drawable's own
            // colours untinted.
            Icon(
                painter = painterResource(2131231439),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = (-21).dp),
                tint = Color.Unspecified
            )
            // At least 96 by 32 dp and padded 8 dp above the preview's lower edge; a tap calls the
            // same onClick passed to AddressRow.
            Button(
                state = ButtonStateFactory.secondary(
                    buttonText = stringResource(R.string.edit),
                    size = TextSize.X_SMALL
                ),
                modifier = Modifier
                    .widthIn(min = 96.dp)
                    .heightIn(min = 32.dp)
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp),
                onClick = onClick
            )
        }
    }
}
