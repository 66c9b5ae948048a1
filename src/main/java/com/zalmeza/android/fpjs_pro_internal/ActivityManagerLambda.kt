/*
 * Supplies the system ActivityManager as a zero-argument function: invoke fetches it through
 * getActivityManager, which asks the held Context for ACTIVITY_SERVICE and casts the result. Both
 * methods also step the shared companion counters flowIndex and flowState, and each update reduces
 * modulo 128, keeping them within 0 to 127.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.app.ActivityManager
import android.content.Context
import kotlin.jvm.functions.Function0

internal class ActivityManagerLambda(@JvmField val context: Context) : Function0<Any> {

    fun getActivityManager(): ActivityManager {
        flowState = (flowIndex + 109) % 128
        val activityManager = context.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as ActivityManager
        val next = flowState + 45
        flowIndex = next % 128
        if (next % 2 != 0) {
            19 / 0
        }
        return activityManager
    }

    override fun invoke(): Any {
        val state = flowState
        val next = (state and 0x27) + (state or 0x27)
        flowIndex = next % 128
        if (next % 2 != 0) {
            getActivityManager()
            throw NullPointerException()
        }
        val activityManager = getActivityManager()
        flowState = (flowIndex + 27) % 128
        return activityManager
    }

    companion object {
        @JvmField
        var flowIndex = 0
        @JvmField
        var flowState = 1
    }
}
