/*
 * Reads the holder's component value inside component5, which returns a Result2; a SignalException
 * is thrown first when the native library isn't loaded.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SafeStringFetcher(
    val source: ComponentHolder
) {

    fun fetchSafely(): Result2<String, Throwable> {
        val result = component5 {
            if (!NativeLibraryChecker.isLibraryLoaded) {
                throw SignalException()
            }
            val s = source.componentValue
            s
        }
        return result
    }
}
