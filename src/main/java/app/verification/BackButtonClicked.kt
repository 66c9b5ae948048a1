/*
 * Payload-free UI event; as a data object it has exactly one instance.
 */
package app.verification

internal data object BackButtonClicked : UiEvent()
