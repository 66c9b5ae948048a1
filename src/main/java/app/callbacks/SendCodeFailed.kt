/*
 * A failure result: a user-visible message plus the key reported as the tracking componentValue.
 */
package app.callbacks

internal data class SendCodeFailed(val message: String, val trackingValue: String) : UiResult()
