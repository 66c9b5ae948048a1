package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.hardware.SensorManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class SensorManagerProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> SensorManager {
    override fun invoke(context: SafeWithTimeoutProContext): SensorManager {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): SensorManager {
        // This cast is unchecked, unlike the location provider, so it throws if the lookup returns
        // null.
        return appContext.getSystemService("sensor") as SensorManager
    }
}
