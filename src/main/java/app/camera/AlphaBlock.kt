/*
 * Graphics-layer block that draws content at half opacity when dimmed and fully opaque otherwise.
 */
package app.camera

import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaBlock(val dimmed: Boolean) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.alpha = if (dimmed) {
            0.5f
        } else {
            1.0f
        }
    }
}
