/*
 * Brightness from 0 to 1 in tenths, or null when no reading has succeeded.
 */
package app.display.brightness

import app.metrics.BrightnessState

internal data class DisplayInfo(
    val screenBrightness: Float? = null,
) : BrightnessState
