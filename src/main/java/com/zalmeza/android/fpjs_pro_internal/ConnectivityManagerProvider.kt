/*
 * Looks up the system connectivity service through the stored application context, exposed as a
 * function over the timeout context that invoke forwards to getSignal.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.net.ConnectivityManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ConnectivityManagerProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> ConnectivityManager? {
    override fun invoke(context: SafeWithTimeoutProContext): ConnectivityManager? {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): ConnectivityManager? {
        // The safe cast yields null when the lookup returns null or an object of another type.
        return appContext.getSystemService("connectivity") as? ConnectivityManager
    }
}
