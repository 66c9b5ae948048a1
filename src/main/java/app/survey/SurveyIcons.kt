/*
 * Draws a drawable, survey_background by default, filling the caller's space and cropped to cover
 * it without stretching; with no content description, accessibility services treat it as
 * decorative.
 */
package app.survey

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.R

@Composable
internal fun ShowIcon(
    modifier: Modifier = Modifier,
    iconRes: Int = R.drawable.survey_background,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}
