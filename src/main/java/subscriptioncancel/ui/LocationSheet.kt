/*
 * Lays out the body of a bottom sheet about an address: a drag handle, a location icon in a filled
 * circle, a header, a label, the given address in bold, and two stacked buttons. It keeps no state
 * of its own. The caller passes the address text and decides what each button click does.
 */
package subscriptioncancel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.ButtonState
import ui.button.CompactButtonStyle
import ui.button.Button
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.melvotec.consumer.feature.subscriptioncancel.R

/**
 * UI-Komponente für das LocationSheet im BottomSheet.
 */
object LocationSheet {

    /**
     * The address is printed as given, with no formatting. The optional modifier comes first on
     * the outer column, ahead of its fixed full width and 24dp side padding.
     */
    @Composable
    fun Render(
        address: String,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Horizontal centering places the handle, the icon circle and the texts in the middle. The
        // buttons still span the width, inset by a further 16dp, so each one ends 40dp from the
        // sheet edge (24 + 16).
        Column(
            modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(modifier = Modifier.height(8.dp))
            Image(painterResource(id = R.drawable.grabber), contentDescription = "Top handle")
            Spacer(modifier = Modifier.height(32.dp))

            // A 168dp circle holding a 120dp icon leaves a 24dp band of background colour on each
            // side, since (168 − 120) / 2 = 24.
            Box(
                modifier = Modifier
                    .size(168.dp)
                    .background(AppColors.iconBackground, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(id = R.drawable.ic_baseline_location),
                    contentDescription = "Location Icon",
                    modifier = Modifier.size(120.dp),
                    tint = AppColors.iconTint
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
            // The header and label come from string resources, so only the address line below
            // changes at runtime.
            Text(
                text = stringResource(R.string.subscription_cancel_address_header),
                textAlign = TextAlign.Center,
                style = TextStyles.emphasis
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.subscription_cancel_address_label),
                textAlign = TextAlign.Center,
                style = TextStyles.body
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A bold copy of the body style sets the address apart from the label above, which
            // sits only 4dp higher.
            Text(
                text = address,
                textAlign = TextAlign.Center,
                style = TextStyles.body.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Button(
                state = ButtonState.primary(
                    label = stringResource(R.string.subscription_cancel_address_primary_button_title),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onPrimaryClick
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The secondary action uses the compact tonal style, while the primary uses
            // ButtonState.primary. Both click callbacks are passed straight through without
            // wrapping.
            Button(
                state = ButtonState(
                    label = stringResource(R.string.subscription_cancel_address_secondary_button_title),
                    type = CompactButtonStyle.Tonal
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                onClick = onSecondaryClick,
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
