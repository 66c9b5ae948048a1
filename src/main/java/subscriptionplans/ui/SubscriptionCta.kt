/*
 * Draws an error screen with a circular icon badge, a title, an error message and a retry button
 * that calls onCtaClicked. The caller's modifier, or a bare Modifier when it is null, is first
 * passed through conditional with fillWidth, which picks fill-width or fill-size. The background
 * and padding are added after that.
 */
package subscriptionplans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import ui.modifier.conditional
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
fun SubscriptionCtaButton(
    onCtaClicked: () -> Unit,
    modifier: Modifier? = null,
    fillWidth: Boolean = false,
) {
    val effectiveModifier = modifier ?: Modifier
    // When fillWidth is true, ifTrue gets ConditionalFillWidth (fillMaxWidth); when false, ifFalse
    // gets ConditionalMatchWidth (fillMaxSize). remember keeps both function objects the same
    // across recompositions.
    val appliedModifier = effectiveModifier.conditional(
        condition = fillWidth,
        ifTrue = remember { ConditionalFillWidth() },
        ifFalse = remember { ConditionalMatchWidth() },
    )
    // Background is applied before padding, so the background color also covers the 16 dp padding
    // around the centered content.
    Column(
        modifier = appliedModifier
            .background(AppColors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is a fixed 200 by 200 dp circle in the accent color. The icon inside is tinted with
        // the screen background color, so it matches the surface behind the badge.
        Box(
            modifier = Modifier
                .height(200.dp)
                .width(200.dp)
                .background(AppColors.accent, CircleShape),
        ) {
            Icon(
                contentDescription = "error",
                painter = painterResource(R.drawable.campaign_no_video_icon),
                modifier = Modifier.align(Alignment.Center),
                tint = AppColors.background
            )
        }
        Text(
            text = stringResource(R.string.campaign_activation_modal_title),
            modifier = Modifier.padding(top = 32.dp),
            style = TextStyles.emphasis.copy(color = AppColors.secondaryText),
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.campaign_error),
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyles.subheading.copy(color = AppColors.secondaryText),
            textAlign = TextAlign.Center,
        )
        // Padding is applied both before and after fillMaxWidth. The button gets a 16 dp gap
        // above, then spans the column's inner width minus 64 dp on each side.
        ButtonState.ButtonStateFactory.secondary(stringResource(R.string.button_cta_retry)).Button(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 64.dp),
            onClick = onCtaClicked,
        )
    }
}
