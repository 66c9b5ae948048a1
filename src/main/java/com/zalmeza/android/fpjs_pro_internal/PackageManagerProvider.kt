/*
 * Hands out the application context's package manager as a function of the timeout context, whose
 * argument is ignored, and invoke delegates to getSignal.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.content.pm.PackageManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageManagerProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> PackageManager {
    override fun invoke(context: SafeWithTimeoutProContext): PackageManager {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): PackageManager {
        return appContext.packageManager
    }
}
