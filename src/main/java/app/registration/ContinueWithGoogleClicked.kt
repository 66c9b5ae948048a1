/*
 * Action sent when the user chooses to continue with Google.
 */
package app.registration

data object ContinueWithGoogleClicked : RegistrationAction()
