/*
 * Lays out an app bar in three parts: a navigation slot as wide as the current height, a centered
 * title that takes the remaining weight, and end-aligned actions. The height, titleAlpha and
 * titlePadding states are shared with a ScrollOffsetUpdater attached to the actions row, which
 * writes them after layout. Those writes trigger recomposition, which resizes the navigation slot
 * and decides whether the title is shown. invoke has to be given the RowScope of an enclosing Row.
 */
package app.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

class TopAppBarContent(
    private val navigationIcon: (@Composable () -> Unit)?,
    private val height: MutableState<Dp>,
    private val appBarDragRange: Dp,
    private val titleAlpha: MutableState<Float>,
    private val title: @Composable () -> Unit,
    private val actions: @Composable (RowScope.() -> Unit),
    private val titlePadding: MutableState<Float>
) {

    @Composable
    operator fun invoke(
        content: RowScope
    ) {
        // Without an icon, a spacer of the same width keeps the title and actions in the same
        // place.
        if (navigationIcon == null) {
            Spacer(
                modifier = Modifier.width(height.value)
            )
        } else {
            Row(
                modifier = NavigationIconModifier.width(height.value),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.high,
                    content = navigationIcon
                )
            }
        }

        // weight exists only on RowScope, so the passed scope is used to build this modifier.
        Row(
            modifier = with(content) { Modifier.fillMaxHeight().weight(1f) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is left out while the width is still at its initial value and no offset is set
            val hideTitle = height.value == appBarDragRange && titleAlpha.value == 0f
            // These conditions match the updater's gate, so the title appears as soon as the
            // updater's first write changes the height or makes titleAlpha non-zero.
            if (!hideTitle) {
                ProvideTextStyle(MaterialTheme.typography.h6) {
                    title()
                }
            }
        }

        CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
            val density = LocalDensity.current
            // The arguments go by position. appBarDragRange.value becomes the updater's
            // titlePadding, and this class's titlePadding state becomes its toolbarOffsetHeightPx,
            // which it overwrites with this row's width.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .onGloballyPositioned(
                        ScrollOffsetUpdater(
                            appBarDragRange.value,
                            titlePadding,
                            height,
                            titleAlpha,
                            density
                        )
                    ),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
                content = actions
            )
        }
    }
}
