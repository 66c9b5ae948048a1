/*
 * Pairs a global timestamp string with a subscription timestamp string under value equality.
 * equals requires both to match, and hashCode is global.hashCode() * 31 + subscription.hashCode(),
 * which agrees with equals.
 */
package com.zalmeza.android.fpjs_pro

internal class Timestamp(
    val globalTimestamp: String,
    val subscriptionTimestamp: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Timestamp) return false

        if (globalTimestamp != other.globalTimestamp) return false
        if (subscriptionTimestamp != other.subscriptionTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = globalTimestamp.hashCode()
        result = 31 * result + subscriptionTimestamp.hashCode()
        return result
    }

    /**
     * Shortens the property names to global and subscription in the output.
     */
    override fun toString(): String {
        return "Timestamp(global=$globalTimestamp, subscription=$subscriptionTimestamp)"
    }
}
