package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

/**
 * CPU common info + per-processor info.
 * May be empty.
 */
class CpuInfo(
    /** Info common to all processors. */
    val commonInfo: List<Pair<String, String>>,
    /** Info for each processor. */
    val perProcessorInfo: List<List<Pair<String, String>>>
) {

    companion object {
        /**
         * CpuInfo with empty common info and empty per-processor data.
         */
        val EMPTY = CpuInfo(emptyList(), emptyList())

        var callCount = 0
        var cachedCpuTime = 0

        /** Returns the elapsed CPU time, re-read only once every 6030806 calls. */
        fun getCpuTime(): Int {
            // The first call (count 0) reads the clock; the next 6030805 calls return the cached
            // value.
            val count = callCount
            callCount = count + 1
            if (count % 6030806 != 0) {
                return cachedCpuTime
            }
            // Milliseconds truncated to Int wrap after about 24.8 days of CPU time.
            cachedCpuTime = Process.getElapsedCpuTime().toInt()
            return cachedCpuTime
        }
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpuInfo) return false
        if (commonInfo != other.commonInfo) return false
        if (perProcessorInfo != other.perProcessorInfo) return false
        return true
    }
    override fun hashCode(): Int {
        // Combines the same two fields equals compares, so equal objects hash alike.
        return commonInfo.hashCode() * 31 + perProcessorInfo.hashCode()
    }
    override fun toString(): String {
        return "CpuInfo(commonInfo=$commonInfo, perProcessorInfo=$perProcessorInfo)"
    }
}
