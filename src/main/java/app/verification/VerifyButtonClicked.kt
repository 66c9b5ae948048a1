/*
 * Singleton UiEvent with no payload; it matches by type only.
 */
package app.verification

data object VerifyButtonClicked: UiEvent()
