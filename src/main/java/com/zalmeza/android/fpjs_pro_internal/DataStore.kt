/*
 * Stores lists of SignalData under one key. save encodes the list with the codec and sends the
 * bytes through the transport. load fetches the bytes back and decodes them. Both methods are
 * synchronized on the store instance, so a save and a load on the same store never run at the same
 * time.
 */
package com.zalmeza.android.fpjs_pro_internal

class DataStore(
    @JvmField val transport: Transport2,
    @JvmField val key: String,
    @JvmField val codec: SignalCodec
) {

    @Synchronized
    fun save(data: List<SignalData>) {
        // When encoding fails, nothing is sent and save returns normally, so the caller is not
        // told.
        when (val result = codec.encode(data)) {
            is Success -> transport.send(key, result.value as ByteArray)
            is Failure -> {

            }
        }
    }

    @Synchronized
    fun load(): Result2<List<SignalData>, ErrorResult> {
        return when (val result = transport.fetch(key)) {
            is Success -> {
                when (val deserializeResult = codec.decode(result.value as ByteArray)) {
                    is Success -> deserializeResult
                    is Failure -> Failure(ErrorResult.Unavailable)
                }
            }

            is Failure -> {
                // When a fetch fails, its error is read as a transport Mode: Enabled yields an
                // empty list and Disabled yields Unavailable. A decode failure also becomes
                // Unavailable.
                when (result.error as Transport2.Mode) {
                    Transport2.Mode.Enabled -> Success(emptyList())
                    Transport2.Mode.Disabled -> Failure(ErrorResult.Unavailable)
                }
            }
        }
    }

    sealed class ErrorResult {

        object Unavailable : ErrorResult()

    }

}
