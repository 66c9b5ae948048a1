/*
 * Ignores the incoming modifier and returns what stepperModifier() builds.
 */
package app.action2

import androidx.compose.ui.Modifier

class ConditionalEmptyAltLambda : (Modifier) -> Modifier {
    override fun invoke(m: Modifier): Modifier =
        stepperModifier()
}
