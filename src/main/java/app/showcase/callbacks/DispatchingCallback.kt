package app.showcase.callbacks

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Kinds 0 and 1 ignore the argument. Any other kind requires it to be a ContentDrawScope.
 */
class DispatchingCallback(private val kind: Int) : (Any) -> Unit {
    override fun invoke(argument: Any) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> (argument as ContentDrawScope).drawContent()
        }
    }
}
