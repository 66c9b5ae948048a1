/*
 * Moves an element horizontally to follow a SwipeableState's offset, rounded to whole pixels.
 */
package app.gesture

import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
internal class OffsetConditional(
    private val offsetState: SwipeableState<Int>
) : (Modifier) -> Modifier {
    /**
     * The offset is read inside the lambda at placement, so swiping re-places the element without
     * recomposing.
     */
    override operator fun invoke(p: Modifier): Modifier =
        p.offset { IntOffset(offsetState.offset.value.roundToInt(), 0) }
}
