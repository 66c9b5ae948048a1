/*
 * Wraps onEvent as a String callback so text edits become EmailChanged events.
 */
package forgotpassword

class EmailChangedAdapter(val onEvent: (UiEvent) -> Unit) : (String) -> Unit {

    override fun invoke(email: String) {
        onEvent(EmailChanged(email))
    }
}
