/*
 * Fetches the system location service from the stored application context. A safe cast returns
 * null when the service is missing or of another type, and invoke just forwards to getSignal.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.location.LocationManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class LocationManagerProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> LocationManager? {
    override fun invoke(context: SafeWithTimeoutProContext): LocationManager? {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): LocationManager? {
        return appContext.getSystemService("location") as? LocationManager
    }
}
