/*
 * Supplies the wrapped context's content resolver, both through a named getter and by invoking the
 * object as a function.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

internal class ContentResolverProvider(private val context: Context) : () -> ContentResolver {
    override fun invoke(): ContentResolver = getContentResolver()

    fun getContentResolver(): ContentResolver {
        return context.contentResolver
    }
}
