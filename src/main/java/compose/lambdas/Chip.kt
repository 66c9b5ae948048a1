/*
 * Draws one chip from a ChipState as a clickable, pill-shaped row. The chip's size sets the icon
 * size and padding. Its enabled and selected flags pick one of the style's three color pairs, and
 * both the label and the icons are drawn in that pair's label color. The leading icon, the label
 * and the trailing icon are each optional and are laid out left to right in that order, each only
 * when present. The private ChipIcon helper branches on the icon variant, drawing either a local
 * drawable or a RemoteImage.
 */
package compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import designsystem.RemoteImage
import app.compose.foundation.clickableWithRipple

@Composable
fun Chip(
    state: ChipState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val isEnabled = state.isEnabled
    val label = state.label
    val type = state.type
    // The when is used as an expression, so it must cover every ChipSize value. LARGE gives 20dp
    // icons with 16dp by 8dp padding, and SMALL gives 16dp icons with 16dp by 4dp padding.
    val (iconSize, contentPadding) = when (state.size) {
        ChipSize.LARGE -> 20.dp to PaddingValues(
            horizontal = 16.dp,
            vertical = 8.dp,
        )

        ChipSize.SMALL -> 16.dp to PaddingValues(
            horizontal = 16.dp,
            vertical = 4.dp,
        )
    }
    // Used only as the corner radius and never as the row's height. Compose scales corners down to
    // fit, so the ends stay fully round for any chip up to 80dp tall.
    val height = 40.dp
    // Order matters here: disabled is checked before selected, so a chip that is both selected and
    // disabled takes disabledColor.
    val colors = when {
        !isEnabled -> type.disabledColor
        state.isSelected -> type.selectedColor
        else -> type.defaultColor
    }
    val containerShape = RoundedCornerShape(height)

    // The modifier order matters. Clipping comes first so the ripple stays inside the pill shape,
    // and padding comes last so the background and the click area include the padding.
    Row(
        modifier = modifier
            .clip(containerShape)
            .background(
                color = colors.backgroundColor,
                shape = containerShape,
            )
            .clickableWithRipple(
                onClick = { onClick() },
                enabled = isEnabled,
            )
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The description appends the label, or nothing when the label is null. An icon-only chip
        // therefore reads as "Chip leading icon " with a trailing space.
        state.leadingIcon?.let {
            ChipIcon(
                icon = it,
                size = iconSize,
                color = colors.labelColor,
                contentDescription = "Chip leading icon ${label.orEmpty()}"
            )
        }
        if (label != null) {
            Text(
                text = label,
                style = TextStyles.sectionTitle.copy(colors.labelColor),
                textAlign = TextAlign.Center,
            )
        }
        state.trailingIcon?.let {
            ChipIcon(
                icon = it,
                size = iconSize,
                color = colors.labelColor,
                contentDescription = "Chip trailing icon ${label.orEmpty()}"
            )
        }
    }
}
/**
 * A Local icon is tinted only when isTintable is set, while OtherIcon is always tinted with the
 * label color. Both are sized to the same square.
 */
@Composable
private fun ChipIcon(
    icon: ChipIcon,
    size: Dp,
    color: Color,
    contentDescription: String,
    modifier: Modifier = Modifier,
) {
    when (icon) {
        is ChipIcon.Local -> {
            val painter = painterResource(id = icon.resId)
            val colorFilter = if (icon.isTintable) {
                ColorFilter.tint(color)
            } else {
                null
            }
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.size(size),
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
            )
        }

        is ChipIcon.OtherIcon -> {
            RemoteImage(
                modifier = Modifier.size(size),
                url = "",
                colorFilter = ColorFilter.tint(color),
            )
        }
    }
}
