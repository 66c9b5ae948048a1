/*
 * Builds one Base64 signal from a certificate chain. Each certificate's encoded bytes get a
 * four-byte little-endian length prefix, and all pieces are concatenated in order and encoded
 * without line wraps. Encoding runs only when the time source reports isDisabled; otherwise, or
 * when any step throws, a failure signal is returned.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Encodes a certificate chain as a single Base64 signal value.
 */
object CertificateChainEncoder {

    @JvmStatic
    fun encodeCertificateChain(
        certificateInfo: CertificateInfo, timeSource : ElapsedTimeSource
    ): Signal<String> {
        stepA = (stepB + 15) % 128
        return if (!timeSource.isDisabled) {
            val failure: Signal<String> = Signal.SignalFailure(NAME, null, NegativeSentinel.Reason.MinusTwo)
            stepB = (stepA + 91) % 128
            failure
        } else {
            try {
                // A null certificate list, a null entry or a null encoding throws here and ends in
                // the MinusOne failure below.
                val encoded: List<ByteArray> = certificateInfo.certificates!!.map {
                    stepB = (stepA + 87) % 128
                    val bytes = it!!.encoded!!
                    stepB = (stepA + 95) % 128
                    bytes
                }
                // Each encoded certificate is preceded by its length as a little-endian Int.
                val parts = encoded.map {
                    stepA = (stepB + 1) % 128
                    // For example, a 300-byte certificate becomes the bytes 2C 01 00 00 followed
                    // by its 300 bytes.
                    val framed = listOf(
                        ByteBuffer.allocate(Int.SIZE_BYTES)
                            .order(ByteOrder.LITTLE_ENDIAN)
                            .putInt(it.size)
                            .array(),
                        it
                    )
                    stepA = (stepB + 29) % 128
                    framed
                }.flatten()
                // Capacity is the exact total of all pieces, so the puts fill the buffer
                // completely: certificates of 300 and 500 bytes give 304 + 504 = 808.
                val buffer = ByteBuffer.allocate(
                    parts.fold(0) { s, b ->
                        stepB = (stepA + 45) % 128
                        s + b.size
                    }
                )
                var next = stepA + 15
                for (part in parts) {
                    stepB = next % 128
                    stepA = (stepB + 77) % 128
                    buffer.put(part)
                    next = stepA + 31
                }
                stepB = next % 128
                Signal.SignalSuccess(NAME, Base64.encodeToString(buffer.array(), Base64.NO_WRAP))
            } catch (e: Throwable) {
                Signal.SignalFailure(NAME, null, NegativeSentinel.Reason.MinusOne)
            }
        }
    }

    @JvmField
    var stepA = 0

    @JvmField
    var stepB = 1

    @JvmField
    val NAME: String = StringTable.CertificateSignalName.INSTANCE.value()

}
