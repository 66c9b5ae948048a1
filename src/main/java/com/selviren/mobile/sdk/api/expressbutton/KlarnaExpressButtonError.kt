/*
 * Represents an express-button error as a KlarnaMobileSDKError with value equality. Two instances
 * are equal when name, message, isFatal and sessionId all match, and hashCode combines the same
 * four properties, so equal errors hash alike.
 */
package com.selviren.mobile.sdk.api.expressbutton

import com.selviren.mobile.sdk.KlarnaMobileSDKError

class KlarnaExpressButtonError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any other KlarnaMobileSDKError subtype is unequal, even when all four properties match.
        if (other !is KlarnaExpressButtonError) return false
        if (name != other.name) return false
        if (message != other.message) return false
        if (isFatal != other.isFatal) return false
        return sessionId == other.sessionId
    }
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + message.hashCode()
        // isFatal adds 1 or 0 and a null sessionId adds 0, so every property feeds the hash
        // without dereferencing null.
        result = 31 * result + (if (isFatal) 1 else 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "KlarnaExpressButtonError(name=$name, message=$message, isFatal=$isFatal, sessionId=$sessionId)"
    }

    companion object
}
