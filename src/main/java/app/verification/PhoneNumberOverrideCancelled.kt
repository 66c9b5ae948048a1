/*
 * Payload-free UI event, kept as one shared data object instance.
 */
package app.verification

internal data object PhoneNumberOverrideCancelled : UiEvent()
