/*
 * Action sent when the user opens the terms and conditions.
 */
package app.registration

data object TermsAndConditionsClicked : RegistrationAction()
