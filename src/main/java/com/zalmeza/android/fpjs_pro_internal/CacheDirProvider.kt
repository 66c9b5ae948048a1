/*
 * Supplies the absolute path of the application's cache directory as a function of the timeout
 * context, and invoke just forwards to getSignal.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class CacheDirProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> String {
    override fun invoke(context: SafeWithTimeoutProContext): String {
        return getSignal(context)
    }

    /**
     * The context argument plays no part, so the path comes only from the stored application
     * context.
     */
    fun getSignal(context: SafeWithTimeoutProContext): String {
        return appContext.cacheDir.absolutePath
    }
}
