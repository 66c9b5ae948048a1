/*
 * Reports the package name from the stored context's application info; invoke forwards to
 * getSignal, and the timeout context is not used.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class PackageNameProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> String {
    override fun invoke(context: SafeWithTimeoutProContext): String {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): String {
        return appContext.applicationInfo.packageName
    }
}
