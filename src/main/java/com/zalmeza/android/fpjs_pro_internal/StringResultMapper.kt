/*
 * Maps a Result holding a single string to a Signal tagged with one label, read from
 * StringTable.Keys when the object is first initialised.
 */
package com.zalmeza.android.fpjs_pro_internal

object StringResultMapper {

    private val label = StringTable.Keys.instance.value()

    @Suppress("UNCHECKED_CAST")
    fun Result<String, Throwable>.toStringResult(): Signal<String> = when (this) {
        is Failure -> {
            when {
                // A SignalException, thrown directly or as the immediate cause, gives MinusTwo.
                // Any other throwable gives MinusOne, and no value is carried in either case.
                throwable is SignalException || throwable.cause is SignalException -> {
                    Signal.SignalFailure(
                        label,
                        null,
                        FailureReason.NegativeSentinel.MinusTwo,
                    )
                }

                else -> {
                    Signal.SignalFailure(
                        label,
                        null,
                        FailureReason.NegativeSentinel.MinusOne,
                    )
                }
            }
        }

        is Success -> {
            Signal.SignalSuccess(
                label = label,
                success = value as String,
            )
        }
    }
}
