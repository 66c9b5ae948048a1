/*
 * Reports the OpenGL ES version string from the device configuration of the ActivityManager held
 * by the given ActivityHolder. It also exposes a cached thread-id reader on its companion.
 * getGlEsVersion forces each step with !!, so a null manager, configuration info or version string
 * ends in NullPointerException rather than a default. Along the way it writes both its own
 * counters and ActivityHolder's secondaryCounter.
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Gl es version holder.
 */
internal class GlEsVersionProvider(private val holder: ActivityHolder) : () -> String {
    override fun invoke(): String {
        val counter = secondaryCounter
        primaryCounter = ((counter xor 0x69) + ((counter and 0x69) shl 1)) % 128
        val version = getGlEsVersion()
        primaryCounter = (secondaryCounter + 85) % 128
        return version
    }

    companion object {
        // The tid is cached and only read again once every 6546874 calls
        private var tidReads = 0
        private var cachedTid = 0
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 1

        /**
         * tidReads starts at 0, so the first call reads myTid, and calls made while tidReads is 1
         * through 6546873 return that value. Between refreshes, any thread calling this gets the
         * tid of the thread that made the refreshing call.
         */
        @JvmStatic
        fun readTid(): Int {
            val result: Int
            val refreshInterval = 6546874
            if (tidReads % refreshInterval == 0) {
                val tid = android.os.Process.myTid()
                this.cachedTid = tid
                result = this.cachedTid
            } else {
                result = this.cachedTid
            }
            tidReads = tidReads + 1
            return result
        }
    }
    private fun getGlEsVersion(): String {
        val counter = primaryCounter
        // (a and b) + (a or b) equals a + b, so this stores primaryCounter + 0x49 modulo 128.
        secondaryCounter = ((counter and 0x49) + (counter or 0x49)) % 128
        val holderCounter = ActivityHolder.primaryCounter
        val sum = (holderCounter and 0x3d) + (holderCounter or 0x3d)
        ActivityHolder.secondaryCounter = sum % 128
        val activityManager = holder.activityManager
        if (sum % 2 == 0) {
            5 / 0
        }
        val glEsVersion = activityManager!!.deviceConfigurationInfo!!.glEsVersion!!
        val current = secondaryCounter
        primaryCounter = (((current or 0x59) shl 1) - (current xor 0x59)) % 128
        return glEsVersion
    }
}
