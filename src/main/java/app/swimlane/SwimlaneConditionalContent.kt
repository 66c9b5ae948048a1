/*
 * Maps a modifier to a ripple-clickable one whose click runs ClickCallbackAction with the captured
 * swimlane state and callback.
 */
package app.swimlane

import app.compose.ui.Modifier2
import app.compose.foundation.ClickableModifiers

private class SwimlaneConditionalContent(
    private val state: InnerEnhancedSwimlaneState,
    private val callback: Function1<Any?, Unit?>,
) : Function1<Modifier2, Modifier2> {
    override fun invoke(current: Modifier2): Modifier2 {
        return ClickableModifiers.clickableWithRipple(
            7,
            ClickCallbackAction(state, callback),
            current,
            false
        )
    }
}
