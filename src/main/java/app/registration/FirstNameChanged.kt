/*
 * Action carrying the new first name text the user typed.
 */
package app.registration

data class FirstNameChanged(val value: String) : RegistrationAction()
