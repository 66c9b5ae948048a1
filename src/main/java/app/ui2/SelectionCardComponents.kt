/*
 * Draws selectable cards. SelectionCardButton chooses the surface colour, border and title style
 * from the selection flag. It then places the title, an optional subtitle and an optional icon
 * either in a padded row or in a centred compact column, depending on orientation. Both layouts
 * leave out the icon and its spacer when the URL is null, and leave out the subtitle and its 2 dp
 * gap when the subtitle is null.
 */
package app.ui2

import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import coil.compose.AsyncImage

/**
 * Basic layout
 */

@Composable
fun SelectionCardLayout(
    title: String,
    text: String?,
    url: String?,
    style: TextStyle,
) {
    // All content is inset 24 dp on every side, and the icon sits 16 dp before the text column.
    val rowModifier = Modifier.fillMaxWidth(1f)
    val arrangement = Arrangement.Start
    Row(
        rowModifier.padding(24.dp),
        arrangement,
        Alignment.CenterVertically,
    ) {
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Spacer(Modifier.width(16.dp))
        }
        val arrangement2 = Arrangement.Top
        Column(
            verticalArrangement = arrangement2,
            horizontalAlignment = Alignment.Start,
        ) {
            // The style argument applies only to the title; the subtitle below always uses
            // TextStyles.title.
            Text(text = title, style = style)
            if (text != null) {
                Spacer(Modifier.height(2.dp))
                Text(text = text, style = TextStyles.title)
            }
        }
    }
}

/**
 * A click only calls onClick and does not toggle the selection itself, so the caller must pass a
 * new state with isSelected changed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectionCardButton(
    state: SelectionCardState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selected = state.isSelected
    val color = if (selected) AppColors.selectedSurface else AppColors.surface
    // An unselected card has no border at all, so selecting a card adds the 2 dp stroke.
    val borderStroke = if (selected) {
        BorderStroke(
            2.dp,
            AppColors.selectedBorder,
        )
    } else {
        null
    }
    // This style is used for the title line: small label when selected, subheading otherwise.
    val subtitle =
        if (selected) TextStyles.smallLabel else TextStyles.subheading
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shape = RoundedCornerShape(16.dp),
        color = color,
        contentColor = contentColorFor(color),
        border = borderStroke,
        elevation = 0.dp,
    ) {
        // A vertical card stacks its icon above the centred texts; a horizontal one sets them side by side.
        if (state.orientation == SelectionCardOrientation.Vertical) {
            SelectionCardCompactLayout(state.title, state.subtitle, state.iconUrl, subtitle)
        } else {
            // Any orientation other than Vertical falls back to the row layout.
            SelectionCardLayout(state.title, state.subtitle, state.iconUrl, subtitle)
        }
    }
}

/**
 * Compact layout
 */

@Composable
fun SelectionCardCompactLayout(
    title: String,
    text: String?,
    url: String?,
    style: TextStyle,
) {
    // Here 8 dp is both the horizontal padding and the gap between icon and title; the vertical
    // padding is 24 dp.
    val spacing = 8f
    val modifier = Modifier
    Column(
        modifier = modifier.padding(horizontal = spacing.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (url != null) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            Spacer(Modifier.height(spacing.dp))
        }
        Text(text = title, style = style)
        if (text != null) {
            Spacer(Modifier.height(2.dp))
            Text(text = text, style = TextStyles.title)
        }
    }
}
