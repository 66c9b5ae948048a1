/*
 * Action sent when the user presses the back button.
 */
package app.registration

data object BackButtonClicked : RegistrationAction()
