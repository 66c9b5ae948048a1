/*
 * Maps a status Result2 into an integer Signal tagged with this mapper's name, giving each status
 * variant a fixed code and any failure a SignalFailure.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ErrorCodeMapper {

    internal fun mapErrorToCode(
        input: Result2<StatusBase, Throwable>
    ): Signal<Int> {
        return when (input) {
            is Result2.Success -> {
                // Codes do not follow the letters of the variant names, so StatusVariantA gives 2;
                // with no else branch, this expression compiles only while these seven cases cover
                // every StatusBase value.
                val value = when (input.value) {
                    StatusVariantC -> 0
                    StatusVariantF -> 1
                    StatusVariantA -> 2
                    StatusVariantB -> 3
                    StatusVariantE -> 4
                    StatusVariantD -> 5
                    StatusVariantG -> 6
                }
                Signal.Value(
                    componentName = TAG,
                    value = value,
                )
            }
            is Result2.Failure -> {
                // The throwable is discarded, and only the generic failure marker is kept.
                Signal.Failure(
                    componentName = TAG,
                    null,
                    error = SignalFailure
                )
            }
        }
    }

    val TAG = StringTable.StatusSignalName.value()
}
