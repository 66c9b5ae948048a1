/*
 * Payload-free UI event, represented by one shared data object instance.
 */
package app.verification

internal data object ResendButtonClicked : UiEvent()
