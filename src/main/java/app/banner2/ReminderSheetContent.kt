/*
 * Compose content for a reminder sheet built entirely from caller-supplied strings and callbacks.
 * A full-size centred column shows a drag handle, a notifications image, the title, an optional
 * badge, the subtitle and a primary and a secondary button. primaryLabel feeds only the accent
 * badge, while primaryLabelInfo and secondaryLabelInfo are the button labels. The two click
 * handlers are passed straight through, so the caller owns what each button does.
 */
package app.banner2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.ui.platform.testTag
import app.ui2.LabelInfo
import app.ui2.BadgeSize
import app.ui2.LabelInfoState
import ui.button.Button
import ui.button.ButtonState

object ReminderSheetContent {
    @Composable
    operator fun invoke(
        title: String,
        subtitle: String,
        primaryLabel: String?,
        primaryLabelInfo: String,
        secondaryLabelInfo: String,
        onPrimaryAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier comes first; the fill and the 16 by 8 dp padding are added after
        // it.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Both images pass null content descriptions, so accessibility services treat them as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_drag_indicator),
                contentDescription = null,
            )

            // Padding comes before size, so the 24 dp gap sits outside the 80 dp image.
            Image(
                painter = painterResource(id = R.drawable.ic_notifications),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 24.dp)
                    .size(80.dp)
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.largeTitle,
            )

            // The badge is skipped for both null and empty strings. isNullOrEmpty also smart-casts
            // primaryLabel to a non-null String inside this branch.
            if (!primaryLabel.isNullOrEmpty()) {
                LabelInfo(
                    state = LabelInfoState(
                        label = primaryLabel,
                        size = BadgeSize.SMALL,
                        iconRes = null,
                        labelColor = AppColors.textPrimary,
                        backgroundColor = AppColors.accent
                    ),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            // The subtitle follows the badge when it is shown, otherwise it follows the title
            // directly, always with 16 dp above.
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = TextStyles.subheading
            )

            // UI tests can find each button by these tag strings, so renaming a tag changes what
            // such lookups must use.
            Button(
                state = ButtonState.primary(label = primaryLabelInfo),
                modifier = Modifier
                    .padding(top = 32.dp)
                    .testTag("preferencesReminderLetsGoButton"),
                onClick = onPrimaryAction
            )

            Button(
                state = ButtonState.secondary(label = secondaryLabelInfo),
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 16.dp)
                    .testTag("preferencesReminderMaybeLaterButton"),
                onClick = onSecondaryAction
            )
        }
    }
}
