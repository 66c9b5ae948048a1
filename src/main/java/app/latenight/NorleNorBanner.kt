/*
 * Shows a closable banner that expands in and shrinks out as state.visible changes. Its body text
 * is built by filling a resource template with the state's start time and price.
 */
package app.latenight

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui2.banner
import app.ui2.BannerState as ImageState

@Composable
fun NorleNorBanner(
    state: NorleNorBannerState,
    onDismiss: () -> Unit,
    modifier: Modifier?,
) {
    AnimatedVisibility(
        visible = state.visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        // The time and price placeholders are also read from string resources, and each replace
        // swaps every occurrence. Order matters: if startTime contained the price placeholder, the
        // second replace would overwrite it.
        val message = stringResource(R.string.late_night_banner_description)
            .replace(stringResource(R.string.late_night_banner_time),
                state.startTime
            )
            .replace(stringResource(R.string.late_night_banner_price),
                state.price
            )
        // The close action hands dismissal to onDismiss, but this composable hides the banner only
        // when the caller sets state.visible to false.
        BannerMessage.banner(
            model = ImageState.ButtonModel(
                title = stringResource(R.string.late_night_banner_title),
                body = message,
                icon = R.drawable.ic_moon_2,
                action = ImageState.BannerAction.CLOSE
            ),
            modifier = modifier,
            onDismiss = onDismiss
        )
    }
}
