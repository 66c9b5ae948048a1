/*
 * Function object that appends a fixed 24 dp height to a given modifier.
 */
package subscriptionplans.ui

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class PaddingModifier : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier = m.height(24.dp)
}
