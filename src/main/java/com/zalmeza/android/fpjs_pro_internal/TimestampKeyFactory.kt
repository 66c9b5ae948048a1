/*
 * Turns a nullable timestamp into a Signal keyed by the Timestamp descriptor's name. A present
 * value becomes its decimal text, and a null becomes a FileNotFound failure.
 */
package com.zalmeza.android.fpjs_pro_internal

object TimestampKeyFactory {

    val prefix: String = SignalDescriptor.Timestamp.name

    fun fromTimestamp(timestamp: Long?): Signal<String> {
        return if (timestamp != null) {
            Signal.SignalSuccess(
                key = prefix,
                value = timestamp.toString(),
            )
        } else {
            Signal.SignalFailure(
                key = prefix,
                value = null,
                failReason = SignalCollectionFail.Reason.FileNotFound,
            )
        }
    }
}
