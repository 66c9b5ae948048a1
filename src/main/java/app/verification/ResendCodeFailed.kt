/*
 * View effect with two required strings, a message and a tracking value, compared by value.
 */
package app.verification

import mvi.ViewEffect

internal data class ResendCodeFailed(
    val message: String,
    val trackingValue: String,
) : ViewEffect()
