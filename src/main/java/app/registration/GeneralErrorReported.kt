/*
 * Action for a reported general error, distinct from the same-named state.
 */
package app.registration

data object GeneralErrorReported : RegistrationAction()
