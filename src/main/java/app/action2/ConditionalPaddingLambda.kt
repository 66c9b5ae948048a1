/*
 * Adds 16 dp of horizontal padding to the incoming modifier and returns it.
 */
package app.action2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ConditionalPaddingLambda : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier =
        m.padding(horizontal = 16.dp)
}
