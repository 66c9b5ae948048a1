/*
 * Holds shared composition defaults: a static local that falls back to a fresh InAppDefaults, and
 * two alignment objects wrapping the Int-minimum functions.
 */
package app.ui.content

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.layout.AlignmentGuide
import app.ui.layout.AlignmentMarker

object SharedDefaults {
    /**
     * Because the local is static, providing a new value recomposes the whole subtree under the
     * provider.
     */
    val DefaultsLocal = staticCompositionLocalOf { InAppDefaults() }
    val minIntOperator = AlignmentMarker(MinIntOperatorReference())
    val minIntReference = AlignmentGuide(MinIntReference())

    init {
        compositionLocalOf { InAppProvider }
    }
}
