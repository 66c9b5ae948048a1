/*
 * Supplies the system ActivityManager from the given context through invoke, returning null when
 * the service lookup does not yield an ActivityManager. Each call also rewrites two counters in
 * the companion object, which all instances share. These counters only steer the branch checks in
 * getActivityManager and never become part of the returned manager.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context

/**
 * ActivityManager holder.
 */
internal class ActivityManagerProvider(private val context: Context) : () -> ActivityManager? {

    override fun invoke(): ActivityManager? {
        advanceCounter()
        val manager = getActivityManager()
        val counter = primaryCounter
        // (a or b) shl 1 minus (a xor b) equals a + b, so this is primaryCounter + 1 modulo 128;
        // for example, 0 stores 1.
        secondaryCounter = (((counter or 1) shl 1) - (counter xor 1)) % 128
        return manager
    }

    private companion object {
        var primaryCounter = 0
        var secondaryCounter: Int = 1
        fun advanceCounter(): Unit {
            // Writes only secondaryCounter and leaves primaryCounter unchanged, so from 0 it
            // stores 83.
            secondaryCounter = (primaryCounter + 83) % 128
        }

    }
    private fun getActivityManager(): ActivityManager? {
        secondaryCounter = (primaryCounter + 101) % 128
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        // The lookup is checked with is rather than cast, so a null or differently typed service
        // falls through to the null path below.
        if (systemService is ActivityManager) {
            var counter = primaryCounter
            val sum = counter + 15
            secondaryCounter = sum % 128
            if (sum % 2 == 0) {
                32 / 0
            }
            counter += 119
            secondaryCounter = counter % 128
            return systemService
        }
        val counter = secondaryCounter
        val sum = ((counter or 0x79) shl 1) - (counter xor 0x79)
        primaryCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }
}
