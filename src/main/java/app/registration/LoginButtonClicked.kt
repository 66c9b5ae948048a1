/*
 * Data-free RegistrationAction; a single shared instance stands for every click.
 */
package app.registration

data object LoginButtonClicked : RegistrationAction()
