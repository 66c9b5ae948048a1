/*
 * Action sent when the user presses the skip button.
 */
package app.registration

data object SkipButtonClicked : RegistrationAction()
