/*
 * Reads an identifier from a content provider and returns it as a lowercase hex string, or null.
 * readAndroidId wraps an AndroidIdTask in a function and passes it, through a Method taken from
 * MethodCache, to a static helper that runs it. The task queries the provider with "android_id" as
 * the selection argument, parses the second column as a decimal long and hex-formats it. Any
 * failure inside the task yields null rather than an exception.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.util.TypedValue
import java.lang.reflect.Method

class AndroidIdReader(@JvmField val resolver: ContentResolver?) {
    private class AndroidIdTask(private val reader: AndroidIdReader) : () -> String? {
        override fun invoke(): String? {
            val uri = Uri.parse(UriConstants.idProviderUri)
            val selectionArgs = arrayOf("android_id")
            return try {
                // The resolver must be non-null; a null resolver throws here, and the outer catch
                // turns that into null.
                val cursor = reader.resolver!!.query(uri, null, null, selectionArgs, null)
                cursor ?: return null
                if (!cursor.moveToFirst()) {
                    cursor.close()
                    return null
                }
                // Column index 1 is read below, so a row with fewer than two columns has no value
                // to give.
                if (cursor.columnCount < 2) {
                    cursor.close()
                    return null
                }
                try {
                    // For example "255" becomes "ff", while "-1" becomes "ffffffffffffffff"
                    // because toHexString prints the value as unsigned.
                    val result = java.lang.Long.toHexString(java.lang.Long.parseLong(cursor.getString(1)))
                    cursor.close()
                    result
                } catch (e: NumberFormatException) {
                    cursor.close()
                    null
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    fun readAndroidId(): String? {
        val task = AndroidIdTask(this)
        // The task runs through a reflectively resolved helper that returns a Result in its unboxed form
        val raw: Any? = try {
            // The cache is checked first so the Method is resolved only when no entry exists.
            var method: Any? = MethodCache.lookup(373658851)
            if (method == null) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val selector = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                val offset = Color.rgb(0, 0, 0) + 16777268
                val complexToFloat = TypedValue.complexToFloat(0)
                val count = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 904
                val parameterTypes = arrayOf<Class<*>>(
                    Long::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Function0::class.java,
                    Int::class.java,
                    Any::class.java
                )
                method = MethodCache.resolve(selector, offset, count, 532045125, "D8871", parameterTypes)
            }
            (method as Method).invoke(null, 0L, false, false, task, 7, null)
        } catch (e: Throwable) {
            // Reflective calls wrap thrown errors in InvocationTargetException, so the underlying
            // cause is rethrown when present.
            throw e.cause ?: e
        }
        // The raw value is returned as is and cast to String?, so null passes through unchanged.
        return Result.success(raw).getOrDefault("") as String?
    }
}
