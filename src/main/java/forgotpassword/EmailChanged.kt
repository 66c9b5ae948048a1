/*
 * Event carrying the email field's raw text, sent on each edit or clear.
 */
package forgotpassword

data class EmailChanged(val email: String) : UiEvent()
