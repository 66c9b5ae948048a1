/*
 * Turns a nullable Long into a Signal keyed by key. A null value gives a SignalFailure with no
 * value and the MinusOne error code. Any other value gives a SignalSuccess holding its decimal
 * string, so 1500 becomes "1500".
 */
package com.zalmeza.android.fpjs_pro_internal

/**
 * Wraps an optional value into a signal keyed by [key].
 */
internal object IdResultFactory {
    @JvmField
    val key: String = StringTable.IdResultKey.value()
    private var primaryCounter: Int = 0
    private var secondaryCounter: Int = 1

    @JvmStatic
    fun create(duration: Long?): Signal<String> {
        secondaryCounter = (primaryCounter + 9) % 128
        val signalKey = key
        if (null == duration) {
            return Signal.SignalFailure(signalKey, null, ErrorCodes.NegativeSentinel.MinusOne)
        }
        val success = Signal.SignalSuccess(signalKey, duration.toString())
        val counter = secondaryCounter
        val sum = ((counter or 0x69) shl 1) - (counter xor 0x69)
        primaryCounter = sum % 128
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        return success
    }
}
