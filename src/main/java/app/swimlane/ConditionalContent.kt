package app.swimlane

import androidx.compose.ui.Modifier
import app.compose.foundation.clickableWithRipple

/**
 * Makes the modifier clickable, passing the selection on to [content].
 */
class ConditionalContent(
    private val conditionState: EnhancedSwimlaneState?,
    private val content: ((String) -> Unit)
) : (Modifier) -> Modifier {
    /**
     * The modifier is always made clickable, even when conditionState is null; both go to
     * SelectCallbackAction.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier.clickableWithRipple(onClick = SelectCallbackAction(conditionState, content))
}
