/*
 * Sealed root of registration actions, letting a when over them be exhaustive.
 */
package app.registration

sealed class RegistrationAction
