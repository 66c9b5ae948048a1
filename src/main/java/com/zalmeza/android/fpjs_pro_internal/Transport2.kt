/*
 * Declares fetching bytes from a URL, with a failed fetch reported as a Mode, and sending a
 * payload.
 */
package com.zalmeza.android.fpjs_pro_internal

interface Transport2 {
    fun fetch(url: String): Result2<ByteArray, Mode>

    fun send(url: String, payload: ByteArray): Result2<*, *>

    sealed class Mode {
        object Enabled : Mode()
        object Disabled : Mode()
    }

}
