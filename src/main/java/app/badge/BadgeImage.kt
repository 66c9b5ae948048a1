/*
 * Draws a badge's remote image centered in a box. When the caller enables it, an unfinished badge
 * is shown grayed out and half transparent, while a finished badge keeps full color.
 */
package app.badge

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import designsystem.RemoteImage

@Composable
public fun BadgeImage(
    state: BadgeState,
    modifier: Modifier,
    enabled: Boolean = false,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Because enabled defaults to false, callers that omit it, such as BadgeSection, always
        // get the plain image.
        if (!state.isCompleted() && enabled) {
            // Saturation 0 removes all color and leaves a grayscale image.
            val colorMatrix = ColorMatrix().apply { setToSaturation(0f) }
            RemoteImage(
                url = state.imageUrl,
                modifier = Modifier
                    .alpha(0.5f),
                colorFilter = ColorFilter.colorMatrix(colorMatrix)
            )
        } else {
            RemoteImage(state.imageUrl)
        }
    }
}
