/*
 * Holds mutable signal fields, each volatile so writes by one thread are seen by others, and
 * toString always returns an empty string. The companion keeps a value from ValueProvider and
 * refreshes it only periodically.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ValueProvider

data class SignalData(
    @Volatile
    var name: String? = null,
    @Volatile
    var version: String? = null,
    @Volatile
    var code: Int? = null,
    @Volatile
    var flags: Int = 0,
    @Volatile
    var valueE: Long? = null,
    @Volatile
    var valueF: Long? = null,
    @Volatile
    var valueG: Long? = null,
    @Volatile
    var valueH: Long? = null,
    @Volatile
    var valueI: Long? = null,
    @Volatile
    var valueJ: Long? = null
) {
    companion object {

        private var counter: Int = 0

        private var variableA: Int = 0

        // Refreshes the cached value once every 8977803 calls
        @JvmStatic
        fun cachedValue(): Int {
            // Because counter starts at 0, the first call fetches; calls that see counter 1
            // through 8977802 return the stored value, and counter 8977803 fetches again.
            if (counter++ % 8977803 == 0) {
                variableA = ValueProvider.valueFor(1651540146)
                return variableA
            }
            return variableA
        }
    }

    override fun toString(): String {
        return ""
    }
}
