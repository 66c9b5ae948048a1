package app.showcase.callbacks

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Kinds 0 and 1 ignore p1. Any other kind requires p1 to be a ContentDrawScope.
 */
class DispatchingCallback(private val kind: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> (p1 as ContentDrawScope).drawContent()
        }
    }
}
