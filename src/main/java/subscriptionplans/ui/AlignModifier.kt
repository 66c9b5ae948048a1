/*
 * Function object that extends a given modifier to fill the full available width.
 */
package subscriptionplans.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

class AlignModifier : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier = m.fillMaxWidth()
}
