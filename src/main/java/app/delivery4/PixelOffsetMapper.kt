/*
 * Offset function that returns the fixed pixel position (x, y) and ignores the density.
 */
package app.delivery4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

/**
 * ピクセルオフセット計算
 */
class PixelOffsetMapper(
    val x: Int,
    val y: Int
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return IntOffset(x, y)
    }
}
