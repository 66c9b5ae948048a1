package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ContentResolverProvider(private val appContext: Context) :
    (SafeWithTimeoutProContext) -> ContentResolver {
    override fun invoke(context: SafeWithTimeoutProContext): ContentResolver {
        return getSignal(context)
    }

    fun getSignal(context: SafeWithTimeoutProContext): ContentResolver {
        // The resolver comes from the application context given at construction, not from the
        // call's context argument.
        return appContext.contentResolver
    }
}
