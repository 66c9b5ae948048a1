/*
 * Builds a header panel. HeaderContent picks a starting top padding based on whether a header is
 * given, creates three remembered states and passes them, with the content and actions, to
 * TopAppBarContent. TopAppBarContent is drawn inside BasicPanel, which wraps it in a Material
 * Surface with the given shape, colors and elevation and lays it out through ScaffoldContent with
 * the given content padding. The states are created here, so they outlive recompositions and are
 * handed down as mutable values.
 */
package app.map

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal val ItemSize = 56.dp

@Composable
internal fun BasicPanel(
    color: Color,
    contentColor: Color,
    elevation: Dp,
    modifier: Modifier,
    contentPadding: PaddingValues = AppBarDefaults.ContentPadding,
    shape: Shape = RectangleShape,
    content: @Composable () -> Unit,
) {

        Surface(
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = contentColor,
            elevation = elevation,
        )
        {
            ScaffoldContent(
                contentPadding = contentPadding,
                content = content,
            )
        }
        return Unit
}

internal val defaultModifier = Modifier.fillMaxHeight(1.0f)

@Composable
internal fun HeaderContent(
    content: @Composable () -> Unit,
    modifier: Modifier,
    header: (@Composable () -> Unit)?,
    actions: (@Composable RowScope.() -> Unit)?,
    color: Color,
    contentColor: Color = contentColorFor(color),
    elevation: Dp,
) {
    // With a header the top is 68.dp (72 minus 4). Without one it is 12.dp (16 minus 4).
    val top = if (header == null) {
        collapsedPadding
    } else {
        expandedPadding
    }

    // These have no remember key, so they keep their first values even if header later switches
    // between null and non-null.
    val topPadding = remember { mutableStateOf(top) }
    val action1size = remember { mutableStateOf(-1f) }
    val top1 = remember { mutableStateOf(0f) }
    BasicPanel(
        color = color,
        contentColor = contentColor,
        elevation = elevation,
        modifier = modifier,
    ) {
        TopAppBarContent(
            header = header,
            topPadding = topPadding,
            expandedHeight = top,
            verticalArrangement = top1,
            content = content,
            actions = actions,
            scrollBehavior = action1size,
        )
    }
}

internal val expandedPadding = 72.dp - 4.dp
internal val collapsedPadding = 16.dp - 4.dp
