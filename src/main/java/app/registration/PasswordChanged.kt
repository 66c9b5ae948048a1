/*
 * RegistrationAction holding the changed password as a plain string value.
 */
package app.registration

data class PasswordChanged(val value: String) : RegistrationAction()
