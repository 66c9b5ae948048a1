/*
 * Reads the battery health from the last battery-changed broadcast and returns its name from
 * ActionComposables.batteryHealthName, or an empty string when the health extra is missing.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

internal class BatteryHealthReader(private val actionComposables: ActionComposables) :
    () -> String {
    fun readBatteryHealth(): String = actionComposables.context
        .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))!!
        .getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
        .takeIf { it != -1 }
        ?.let { health ->
            ActionComposables.batteryHealthName(health)
        } ?: ""

    override fun invoke(): String = readBatteryHealth()
}
