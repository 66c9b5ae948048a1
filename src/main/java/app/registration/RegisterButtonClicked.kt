/*
 * Data-free RegistrationAction singleton standing for a click on register.
 */
package app.registration

data object RegisterButtonClicked : RegistrationAction()
