/*
 * Carries an entered phone number together with its validity flag as a UI result.
 */
package app.callbacks

data class PhoneNumberUpdated(val number: String, val isValid: Boolean) : UiResult()
