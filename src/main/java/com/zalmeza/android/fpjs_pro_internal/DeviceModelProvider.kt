/*
 * Supplies Build.MODEL as the device model string, through a shared instance that can also be
 * called as a no-argument function.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Build
import support.mixing.IntMixer

class DeviceModelProvider: (() -> String) {

    companion object {
        @JvmField
        val instance = DeviceModelProvider()

        init {
            // Class initialization fails when the check yields 0
            if (IntMixer.mix(0, -78, 1, 2) == 0) {
                throw NullPointerException()
            }
        }
    }

    /**
     * Delegates to getModel so the instance can be passed wherever a () -> String is expected.
     */
    override fun invoke(): String = getModel()

    fun getModel(): String {
        return Build.MODEL
    }
}
