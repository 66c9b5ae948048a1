/*
 * Reads total device memory in bytes by having the activity manager fill a new MemoryInfo on each
 * call. It throws if the services hold no activity manager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager

internal class TotalMemorySupplier(
    private val services: StorageServices
) : () -> Long {

    override fun invoke() = readTotalMemory()

    fun readTotalMemory(): Long {
        val memInfo = ActivityManager.MemoryInfo()
        val activityManager = services.memoryManager!!
        activityManager.getMemoryInfo(memInfo)
        return memInfo.totalMem
    }
}
