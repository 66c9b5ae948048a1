/*
 * Placement step paired with ExpandMeasurePolicy: passes the scope, the children and the
 * placeables recorded during measuring back to the Measurer, which positions each child.
 */
package app.ui.compose2

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ExpandPlacementLambda(
    private val anchors: Measurer,
    private val measurables: List<Measurable>,
    private val placements: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        anchors.performLayout(scope, measurables, placements)
    }
}
