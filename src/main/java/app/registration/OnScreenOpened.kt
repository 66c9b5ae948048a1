/*
 * Data-free RegistrationAction singleton marking that the screen was opened.
 */
package app.registration

data object OnScreenOpened : RegistrationAction()
