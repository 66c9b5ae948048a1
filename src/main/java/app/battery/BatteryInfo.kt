package app.battery

import app.metrics.BrightnessState

/**
 * @param batteryLevel The current battery level, or null if unknown.
 * @param lowPowerMode Whether the device is in low power mode, or null if unknown.
 */
data class BatteryInfo(
    val batteryLevel: Float? = null,
    val lowPowerMode: Boolean? = null
) : BrightnessState
