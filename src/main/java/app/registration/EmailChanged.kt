/*
 * Action carrying the new email text the user typed.
 */
package app.registration

data class EmailChanged(val value: String) : RegistrationAction()
