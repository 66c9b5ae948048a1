/*
 * On each broadcast, copies the power manager's power-save flag into the battery monitor's
 * lowPowerMode field.
 */
package app.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PowerSaveReceiver(
    private val batteryMonitor: BatteryMonitor
) : BroadcastReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val powerSaveMode = batteryMonitor.powerManager?.isPowerSaveMode

        // If the power manager or its flag is null, the method returns and lowPowerMode keeps its
        // old value.
        batteryMonitor.lowPowerMode = powerSaveMode ?: return
    }
}
