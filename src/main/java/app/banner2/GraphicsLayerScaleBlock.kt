/*
 * Graphics layer block that sets only the horizontal scale to the given factor and leaves scaleY
 * untouched.
 */
package app.banner2

import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsLayerScaleBlock(
    private val scale: Float
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(
        layer: GraphicsLayerScope
    ) {
        layer.scaleX = scale
    }
}
