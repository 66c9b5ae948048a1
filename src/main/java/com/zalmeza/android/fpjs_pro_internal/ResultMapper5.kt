/*
 * Converts a boolean result into a signal tagged with the boolean signal's key name, mapping each
 * error variant to a fixed error code.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro_internal.BooleanResult.BoolError
import com.zalmeza.android.fpjs_pro_internal.ErrorInfo.ErrorCode

internal object ResultMapper5 {

    val tag = SignalKeys.BooleanSignal.keyName()

    @JvmStatic
    fun Result2<Boolean, BoolError>.toResult(): Signal<Boolean> {
        return when(this) {
            is Success -> {
                Signal.SignalSuccess(tag, this.value)
            }
            is Failure -> {
                // A failure signal gets null for its value; A becomes MinusOne and B becomes
                // MinusTwo.
                Signal.SignalFailure(tag, null, when(value) {
                    BoolError.A -> ErrorCode.MinusOne
                    BoolError.B -> ErrorCode.MinusTwo
                })
            }
        }
    }
}
