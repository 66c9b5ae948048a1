/*
 * On invoke, decompresses raw deflate data with no zlib header and returns all of the output
 * bytes, which reverses DeflateAction.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

internal class InflateAction(private val bytes: ByteArray) : () -> ByteArray {
    override fun invoke(): ByteArray {
        // nowrap set to true must match the compressor, so zlib-wrapped input would fail to
        // inflate.
        val inflater = Inflater(true)
        val inflaterInputStream = InflaterInputStream(bytes.inputStream(), inflater)
        return try {
            inflaterInputStream.use { stream -> stream.readBytes() }
        } finally {
            // Frees native memory, because closing the stream does not end an inflater supplied by
            // the caller.
            inflater.end()
        }
    }
}
