/*
 * RegistrationAction holding the changed last name as a plain string.
 */
package app.registration

data class LastNameChanged(val value: String) : RegistrationAction()
