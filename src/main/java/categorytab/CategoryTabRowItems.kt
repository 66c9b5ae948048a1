/*
 * Draws the two kinds of tab a category tab row can show: a title over a line, and a round image
 * over a caption. Both take the same parameters, so a row can use either; the line tab ignores
 * iconUrl. isSelected only switches colours, and a null modifier falls back to a plain Modifier
 * before padding or width is added.
 */
package categorytab

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import designsystem.RemoteImage

/**
 * A slider tab of a category tab row: the title over a divider line, both in the accent colour
 * while the tab is selected.
 */
@Composable
fun CategoryTabRowDivider(iconUrl: String?, title: String, isSelected: Boolean, modifier: Modifier?) {
    // The title is accent when selected and secondary otherwise. The line below picks its own
    // colours, accent or the border colour.
    val color = if (isSelected) AppColors.accent else AppColors.textSecondary
    Column(
        modifier = (modifier ?: Modifier).padding(horizontal = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One line, ellipsized when too long, with 12dp above and below.
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 12.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.bodyStrongSmall.copy(color = color),
        )
        // A 2dp line under the title; when selected it matches the title's accent colour.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(if (isSelected) AppColors.accent else AppColors.border),
        )
    }
}

/**
 * A tag of a category tab row: the category's round image with its title below, the image ringed
 * in the accent colour while the tag is selected.
 */
@Composable
fun CategoryTabRowLogoComposable(iconUrl: String?, title: String, isSelected: Boolean, modifier: Modifier?) {
    // A fixed 72dp width gives every tag the same size; longer titles wrap to two lines and then
    // ellipsize.
    Column(
        modifier = (modifier ?: Modifier).width(72.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null URL is passed on as an empty string. The circle is clipped, filled with the
        // placeholder colour behind the image, and ringed 2dp in accent or the border colour.
        RemoteImage(
            url = iconUrl.orEmpty(),
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(AppColors.imagePlaceholderBackground, CircleShape)
                .border(2.dp, if (isSelected) AppColors.accent else AppColors.border, CircleShape),
            contentDescription = title,
        )
        // A 4dp gap between the image and its caption.
        Spacer(Modifier.height(4.dp))
        // The caption is centred, accent when selected and primary otherwise.
        Text(
            text = title,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            style = TextStyles.caption.copy(color = if (isSelected) AppColors.accent else AppColors.textPrimary),
        )
    }
}
