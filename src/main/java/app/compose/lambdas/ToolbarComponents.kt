/*
 * Builds a toolbar row: a back arrow on the left, a title that takes the middle width, and either
 * a support icon or an empty spacer on the right. BackButton and SupportButton only forward taps
 * to their callbacks, and Toolbar passes its onCloseClick and onSupportClick to them. The
 * top-level iconSize sets both the support icon size and the width of the spacer that replaces it.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.compose.foundation.clickable

/**
 * Shared width for the support icon and for the spacer that stands in for it, so hiding support
 * still reserves 24dp at the end.
 */
val iconSize = 24.dp

@Composable
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // ContentScale.Inside only scales the arrow down, never up, within the 36dp box, so a small
    // drawable keeps its own size and is centred.
    Image(
        painter = painterResource(R.drawable.bags__arrow__outline__left),
        contentDescription = "Back",
        modifier = modifier
            .padding(start = 8.dp)
            .size(36.dp)
            .clickable(onClick::invoke),
        contentScale = ContentScale.Inside,
    )
}

/**
 * Here the iconSize parameter hides the top-level val. With null, no size modifier is set and the
 * Icon uses its default sizing.
 */
@Composable
fun SupportButton(
    icon: Int,
    label: String,
    iconSize: Dp? = null,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(
            painter = painterResource(icon),
            contentDescription = label,
            modifier = if (iconSize != null) Modifier.size(iconSize) else Modifier,
        )
    }
}

@Composable
fun Toolbar(
    title: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    onSupportClick: () -> Unit = {},
    showSupport: Boolean = true,
) {
    Row(
        modifier = modifier
            .height(36.dp)
            .padding(start = 4.dp, top = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(onClick = onCloseClick)

        // The 1f weight gives the title all space between the back arrow and the end slot. The
        // "toolbarTitle" tag lets tests find it.
        Text(
            text = title,
            modifier = Modifier.weight(1f).testTag("toolbarTitle"),
            style = TextStyles.footnote,
            textAlign = TextAlign.Center,
        )

        if (showSupport) {
            // Here iconSize is the top-level 24dp value, because Toolbar has no parameter of that
            // name.
            SupportButton(
                icon = R.drawable.bags__message__outline,
                label = "support",
                iconSize = iconSize,
                onClick = onSupportClick,
            )
        } else {
            Spacer(Modifier.width(iconSize))
        }
    }
}
