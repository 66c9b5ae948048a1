/*
 * Compresses a byte array on invoke into raw deflate data, with no zlib header or checksum, at the
 * default compression level.
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.zip.Deflater
import java.util.zip.DeflaterInputStream

internal class DeflateAction(private val bytes: ByteArray) : () -> ByteArray {
    override fun invoke(): ByteArray {
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        val stream = DeflaterInputStream(bytes.inputStream(), deflater)
        // end() releases the native deflater memory even if reading fails, since closing the
        // stream does not end a deflater passed in by the caller.
        return try { stream.use { it.readBytes() } } finally { deflater.end() }
    }
}
