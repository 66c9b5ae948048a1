/*
 * Reads the raw screen_brightness system setting and turns a missing setting into a logged warning
 * plus the Int.MIN_VALUE sentinel that callers filter out.
 */
package app.display.brightness

import android.content.Context
import android.provider.Settings
import telemetry2.InternalLogger

internal class BrightnessReader(
    private val applicationContext: Context,
    private val internalLogger: InternalLogger,
) {
    /** Returns the raw screen brightness setting, or Int.MIN_VALUE when it is not available. */
    fun readBrightness(): Int = try {
        Settings.System.getInt(applicationContext.contentResolver, "screen_brightness")
    } catch (e: Settings.SettingNotFoundException) {
        internalLogger.log(
            InternalLogger.LogLevel.WARN,
            InternalLogger.Category.MAINTAINER,
            { "Problem retrieving system value for screen_brightness" },
            e,
        )
        // Lies outside the 0..255 range, so it cannot be confused with a real reading.
        Int.MIN_VALUE
    }
}
