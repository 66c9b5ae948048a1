/*
 * Gives a modifier weight 1f inside the held ColumnScope, so it shares leftover column height with
 * other weighted children.
 */
package subscriptionplans.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

class WeightModifier(
    private val scope: ColumnScope,
) : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier = with(scope) { m.weight(1f) }
}
