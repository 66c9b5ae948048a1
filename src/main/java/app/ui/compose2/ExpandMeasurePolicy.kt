/*
 * Follows the same measure-then-defer flow as CollapseMeasurePolicy. The Measurer solves the
 * inline constraint set into the fresh bounds map, and the layout takes the solved width and
 * height. ExpandPlacementLambda later places the children from that map.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ExpandMeasurePolicy(
    private val expanded: MutableState<Unit>,
    private val anchors: Measurer,
    private val constraints: ConstraintSetForInlineDsl,
    private val visible: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val bounds = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes.
        val ignored = expanded.value
        val direction = layoutDirection
        // Here the bare name constraints means the incoming Compose Constraints, so the field
        // needs the qualified this.
        val size = anchors.performMeasure(constraints, direction, this@ExpandMeasurePolicy.constraints, measurables, bounds)
        val layoutWidth = size.width
        val layoutHeight = size.height
        val ignoredList = visible.value
        val result = ExpandPlacementLambda(
            anchors = anchors,
            measurables = measurables,
            placements = bounds
        )
        // No alignment lines are reported, and placement runs later, in the placement phase.
        return layout(layoutWidth, layoutHeight, emptyMap(), result)
    }
}
