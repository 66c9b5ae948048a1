/*
 * Maps a Result holding a string list to a Signal tagged with one label, read from
 * StringTable.Tags when the object is first initialised.
 */
package com.zalmeza.android.fpjs_pro_internal

object ListResultMapper {

    private val label = StringTable.Tags.instance.value()

    @Suppress("UNCHECKED_CAST")
    fun Result<List<String>, Throwable>.toListResult(): Signal<List<String>> = when (this) {
        is Failure -> {
            when {
                // A SignalException thrown directly, or as the immediate cause, gives MinusTwo.
                // Any other failure gives MinusOne, and neither case carries a value.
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
                success = value as List<String>,
            )
        }
    }
}
