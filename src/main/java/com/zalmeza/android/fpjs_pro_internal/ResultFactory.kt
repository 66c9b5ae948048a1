/*
 * Wraps a nullable Long as a string signal value named by a label decoded when the object loads. A
 * null input becomes a Failed value with the NULL_INPUT code. Any other input becomes Available,
 * carrying the number's decimal text, for example "-5".
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultFactory {

    @JvmField
    var counter: Int = 0

    @JvmField
    var step: Int = 1

    @JvmField
    val label: String = EncodedString.Label.instance.value()

    init {
        if (123 % 2 == 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun wrap(value: Long?): SignalValue<String> {
        step = (counter + 15) % 128
        val name = label
        if (value == null) {
            return SignalValue.Failed(name, null, FailureInfo.Reason.Code.NULL_INPUT)
        }
        val available = SignalValue.Available(name, value.toString())
        val next = step + 31
        counter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return available
    }
}
