/*
 * Lists the devices known to an InputManager as name and vendor-id pairs, with the vendor id as a
 * decimal string. The listing uses non-null assertions throughout, so a null manager, id array,
 * device or name throws inside the wrapped call. The companion keeps a shared call counter and a
 * cached uptime for currentTimeSlot.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.hardware.input.InputManager
import android.os.SystemClock

internal class InputDeviceCollector(private val inputManager: InputManager?) :
    InputDeviceSource {
    // Any failure while listing devices yields an empty list
    override fun inputDevices(): List<InputDeviceData> = D8871 {
        listInputDevices()
    }.getOrDefault(emptyList())

    /**
     * Each id is looked up again with getInputDevice; a device removed between the two calls
     * returns null and the assertion throws.
     */
    private fun listInputDevices(): List<InputDeviceData> = inputManager!!.inputDeviceIds!!.map {
        inputManager.getInputDevice(
            it
        )!!
    }.map {
        InputDeviceData(
            name = it.name!!,
            vendorId = it.vendorId.toString(),
        )
    }


    internal companion object {
        // Refreshes the cached uptime only once every 9384174 calls
        private fun currentTimeSlot(): Int {
            // The first call, with tick at 0, always refreshes the value; once tick passes
            // Int.MAX_VALUE it wraps to negative numbers, and multiples of the divisor still
            // refresh.
            val counter = tick++
            return if (counter % 9384174 == 0) {
                // Uptime is truncated to Int, so after about 24.8 days (2^31 ms) the cached value
                // wraps to a negative number.
                SystemClock.uptimeMillis().toInt()
                    .also { lastTime = it }
            } else {
                lastTime
            }
        }

        private var tick: Int = 0
        private var lastTime: Int = 0
    }
}
