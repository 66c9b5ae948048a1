/*
 * Converts a boolean Result2 into a Signal tagged with this mapper's name: a success value passes
 * through unchanged, and each error kind becomes a fixed signal error.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object BooleanResultMapper {

    internal fun toBooleanResult(
        input: Result2<Boolean, BoolError>,
    ): Signal<Boolean> {
        return when (input) {
            is Result2.Success -> {
                Signal.Value(
                    componentName = TAG,
                    value = input.value,
                )
            }
            is Result2.Failure -> {
                Signal.Failure(
                    componentName = TAG,
                    null,
                    error = when (input.error) {
                        // A Specific error is reported as SignalSuccess and a Generic one as
                        // SignalFailure, so the two error kinds stay distinguishable downstream.
                        BoolError.Specific -> SignalSuccess
                        BoolError.Generic -> SignalFailure
                    },
                )
            }
        }
    }

    val TAG = StringTable.BooleanSignalName.value()
}
