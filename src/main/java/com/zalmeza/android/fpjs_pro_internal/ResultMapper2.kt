/*
 * Converts a Result2 of LocationResult2 items into a Signal under one fixed key. Success becomes a
 * list holding one four-entry map per element, keyed by decoded strings. Failure becomes a
 * SignalFailure with no error object and an error code chosen from the DataStateKinds value.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper2 {
    @JvmField
    val key: String = EncodedStrings.ResultMapperKey.text()

    /**
     * This when is used as an expression, so it must be exhaustive, and Success and Failure are
     * the only branches it handles.
     */
    @JvmStatic
    fun toResponse(result: Result2<List<LocationResult2>, DataStateKinds>): Signal<List<Map<String, Any?>>> =
        when (result) {
            is Success -> Signal.SignalSuccess(
                key = key,
                component = result.value.map { element ->
                    mapOf(
                        EncodedStrings.ItemsKey.text() to element.items,
                        EncodedStrings.FlagKey.text() to element.flag,
                        EncodedStrings.LabelKey.text() to element.label,
                        EncodedStrings.NumberKey.text() to element.number
                    )
                }
            )

            is Failure -> Signal.SignalFailure(
                key = key,
                error = null,
                errorCode = when (result.value) {
                    // Each of the four states maps to its own NegativeSentinel code, and no else
                    // branch exists, so adding a DataStateKinds value requires a new branch here.
                    DataStateKinds.Connecting -> {
                        SignalError.NegativeSentinel.MinusThree
                    }

                    DataStateKinds.Connected -> {
                        SignalError.NegativeSentinel.MinusTwo
                    }

                    DataStateKinds.Suspended -> {
                        SignalError.NegativeSentinel.MinusOne
                    }

                    DataStateKinds.Unknown -> {
                        SignalError.NegativeSentinel.MinusFour
                    }
                }
            )
        }
}
