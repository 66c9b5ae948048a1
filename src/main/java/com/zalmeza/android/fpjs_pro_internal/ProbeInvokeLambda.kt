/*
 * Records a probe outcome into a SignalData: the numeric argument becomes its flags, and the
 * current timestamp becomes its valueH. The companion also keeps a CPU-time reading that it
 * refreshes only now and then.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.os.Process

internal class ProbeInvokeLambda(val owner: SignalData): (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Throws ClassCastException for a non-Number argument and NullPointerException for null,
        // and toInt truncates fractional values.
        owner.flags = (p1 as Number).toInt()
        owner.valueH = TimestampProvider.now()
        return Unit
    }

    companion object {
        var cachedCpuTime: Int = 0
        var cpuTimeCounter: Int = 0

        // Refreshes the cached CPU time only once every 8850048 calls
        @JvmStatic
        fun getCpuTime(): Int {
            // The counter starts at 0, so the first call refreshes the value, and the next refresh
            // comes on the call where the counter reads 8850048.
            if (cpuTimeCounter++ % 8850_048 == 0) {
                cachedCpuTime = Process.getElapsedCpuTime().toInt()
            }
            return cachedCpuTime
        }
    }
}
