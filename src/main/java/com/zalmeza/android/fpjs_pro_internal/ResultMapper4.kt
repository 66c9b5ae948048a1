/*
 * Turns an integer result into a signal tagged with the mapped-int key. A success carries its
 * value, while the other case becomes a failure with a null value and the EXCEPTION reason.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper2 {
    val TAG_VALUE = SignalKeys.MappedIntKey.instance.keyName()

    @JvmStatic
    fun toResult(result: Result2<Int, Throwable>): Signal<Int> {
        val tag = TAG_VALUE
        return when (result) {
            is SuccessResult<Int, Throwable> -> {
                val value: Int = result.value
                Signal.SignalSuccess(tag, value)
            }
            is MutableLazy<Int> -> {
                val throwable = result.value
                Signal.SignalFailure(tag, null, SignalErrors.Failure.Reason.EXCEPTION)
            }
        }
    }
}
