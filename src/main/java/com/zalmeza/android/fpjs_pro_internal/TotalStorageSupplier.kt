/*
 * Returns the total byte size of the StatFs given by storageStats, throwing if that call returns
 * null.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.StatFs

internal class TotalStorageSupplier(
    private val services: StorageServices
) : () -> Long {

    override fun invoke() = readTotalStorage()

    fun readTotalStorage(): Long {
        val storageStats: StatFs = services.storageStats()!!
        return storageStats.totalBytes
    }
}
