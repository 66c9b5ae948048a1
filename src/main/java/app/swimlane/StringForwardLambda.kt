/*
 * Ignores the incoming string and calls callback with the state's deeplink instead.
 */
package app.swimlane

import ui.button.DeeplinkButtonState

class StringForwardLambda(
    val callback: Function1<Any?, Any?>,
    val state: DeeplinkButtonState,
) : Function1<String, Unit> {
    override fun invoke(v: String) {
        callback(state.deeplink)
    }
}
