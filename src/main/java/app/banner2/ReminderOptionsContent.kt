/*
 * Compose content for a sheet about denied preferences. A full-size centred column stacks a drag
 * handle, an alert icon in an accent circle, a title and a description, all from fixed resources.
 * Below them sit two stacked buttons. Their clicks go straight to the caller's two handlers, so
 * the caller decides what each action does, including dismissing the sheet.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

object ReminderOptionsContent {
    @Composable
    operator fun invoke(
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first, so the fill and the 16 by 8 dp padding are applied
        // after anything it sets.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        ) {
            // Drag handle image at the top of the sheet.
            androidx.compose.foundation.Image(
                painter = painterResource(id = R.drawable.ic_drag_indicator),
                contentDescription = "Top handle",
            )

            // Modifier order matters here. The 24 dp top padding sits outside, then the 80 dp
            // size, then the accent circle background, then 16 dp of inner padding. That leaves
            // the tinted icon a 48 dp area inside the 80 dp circle.
            androidx.compose.material.Icon(
                painter = painterResource(id = R.drawable.ic_alert_circled),
                contentDescription = "Top handle",
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(80.dp)
                    .background(AppColors.accent, CircleShape)
                    .padding(16.dp),
                tint = AppColors.textPrimary
            )

            // Both texts use centred alignment, so wrapped lines stay centred, and 16 dp spacing
            // above each.
            androidx.compose.material.Text(
                text = stringResource(id = R.string.preferences_denied_option_title),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.largeTitle,
            )

            androidx.compose.material.Text(
                text = stringResource(id = R.string.preferences_denied_option_description),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.subheading
            )

            // 32 dp above the primary button separates the actions from the text. The secondary
            // button has 8 dp above it and 16 dp below to close the column.
            ui.button.Button(
                state = ui.button.ButtonState.primary(label = stringResource(id = R.string.preferences_location_go_settings_button)),
                modifier = Modifier.padding(top = 32.dp),
                onClick = onPrimaryAction
            )

            ui.button.Button(
                state = ui.button.ButtonState.secondary(label = stringResource(id = R.string.preferences_location_maybe_later)),
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                onClick = onSecondaryAction
            )
        }
    }
}
