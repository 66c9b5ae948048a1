/*
 * Draws a tappable icon clipped to a circle on the surface colour, with the tint and inner padding
 * chosen by the caller.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.agecheck.AppColors

/** A round button showing one icon (e.g. the checkout's back arrow over the map). */
@Composable
fun RoundIconButton(
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    contentDescription: String?,
    tint: Color,
    padding: PaddingValues,
    onClick: () -> Unit,
) {
    // Modifier order matters here: clip comes before background and clickable, so both the fill
    // and the touch feedback stay inside the circle. padding comes last, so it insets the icon
    // within the filled, clickable area.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier
            .clip(CircleShape)
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .padding(padding),
        tint = tint,
    )
}
