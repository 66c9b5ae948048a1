/*
 * Turns a chip key and selection flag into a ChipToggled event.
 */
package app.feedback

class ChipToggleLambda(private val onEvent: (FeedbackEvent) -> Unit) : (String, Boolean) -> Unit {
    override fun invoke(key: String, selected: Boolean) {
        onEvent(FeedbackEvent.ChipToggled(key, selected))
    }
}
