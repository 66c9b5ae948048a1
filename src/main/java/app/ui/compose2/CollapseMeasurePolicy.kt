/*
 * Measures the children with a ConstraintLayout Measurer against the stored inline constraint set
 * and returns a layout sized to the solved result. Placement is left to CollapsePlacementLambda.
 * The placeables map is created fresh on each measure, filled by performMeasure and then handed to
 * the placement lambda, so both phases share the same map.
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

class CollapseMeasurePolicy(
    private val expanded: MutableState<Unit>,
    private val anchors: Measurer,
    private val constraints: ConstraintSetForInlineDsl,
    private val visible: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placements = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measurement to their changes.
        val ignored = expanded.value
        val direction = layoutDirection
        // The qualified this picks the stored constraint set, because the Constraints parameter
        // shadows the field name.
        val size = anchors.performMeasure(constraints, direction, this@CollapseMeasurePolicy.constraints, measurables, placements)
        val layoutWidth = size.width
        val layoutHeight = size.height
        val ignoredList = visible.value
        val result = CollapsePlacementLambda(
            anchors = anchors,
            measurables = measurables,
            placements = placements
        )
        return layout(layoutWidth, layoutHeight, emptyMap(), result)
    }
}
