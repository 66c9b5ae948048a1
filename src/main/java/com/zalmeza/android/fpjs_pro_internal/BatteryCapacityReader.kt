/*
 * Builds a hidden platform power-profile object by reflection, passing it the context held by
 * ActionComposables, and returns its reported battery capacity as a string. Any reflection
 * failure, or a result that is not a Double, throws to the caller.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

internal class BatteryCapacityReader(private val actionComposables: ActionComposables) :
    () -> String {
    fun readBatteryCapacity(): String =
        Class.forName("com.android.internal.os.PowerProfile")
            .getConstructor(Context::class.java)
            .newInstance(actionComposables.context)
            .let { powerProfileInstance ->
                Class.forName("com.android.internal.os.PowerProfile")
                    .getMethod("getBatteryCapacity")
                    .invoke(powerProfileInstance) as Double
            }.toString()

    override fun invoke(): String = readBatteryCapacity()
}
