/*
 * Measures a layout by passing the incoming constraints, the layout direction, the stored
 * constraints field, the children and an id map to constraintSet.f. It then sizes the layout to
 * the returned width and height and places the children through constraintSet.e.
 */
package app.delivery4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

public class ConstraintMeasurePolicy(
    private val widthState: MutableState<*>,
    private val constraintSet: A1.z_2,
    private val constraints: A1.p_2,
    private val heightState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The same map goes to both f and e, so anything f puts in it is visible during placement.
        val ids = mutableMapOf<Any, Measurable>()
        // Reading the states makes the measurement observe their changes
        widthState.value
        // The parameter named constraints shadows the field of the same name, so the field is
        // reached through this@ConstraintMeasurePolicy.
        val size = constraintSet.f(
            constraints,
            this.layoutDirection,
            this@ConstraintMeasurePolicy.constraints,
            measurables,
            ids
        )
        heightState.value
        return layout(size.width, size.height) {
            constraintSet.e(this, measurables, ids)
        }
    }
}
