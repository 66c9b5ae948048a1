/*
 * Applies shimmerHighlight through a function object from Modifier to Modifier.
 */
package app.gesture

import androidx.compose.ui.Modifier

internal class ShimmerConditional : (Modifier) -> Modifier {
    override operator fun invoke(l: Modifier): Modifier = l.shimmerHighlight()
}
