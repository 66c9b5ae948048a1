/*
 * Holds an accessibility-settings snapshot as a BrightnessState. Every field is nullable and
 * defaults to null, so an unknown setting stays distinct from false.
 */
package app.accessibility

import app.metrics.BrightnessState

data class AccessibilityInfo(
    val textSize: String? = null,
    val isScreenReaderEnabled: Boolean? = null,
    val isColorInversionEnabled: Boolean? = null,
    val isClosedCaptioningEnabled: Boolean? = null,
    val isReducedAnimationsEnabled: Boolean? = null,
    val isScreenPinningEnabled: Boolean? = null,
    val isRtlEnabled: Boolean? = null
) : BrightnessState
