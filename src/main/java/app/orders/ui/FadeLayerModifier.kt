/*
 * A graphics layer block that copies the State's current alpha into the layer scope each time it
 * runs.
 */
package app.orders.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class FadeLayerModifier(private val alpha: State<Float>) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}
