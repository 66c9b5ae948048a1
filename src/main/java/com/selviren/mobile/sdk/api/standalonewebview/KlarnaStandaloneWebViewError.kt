/*
 * Carries a standalone web view error as a name, message, fatal flag and optional session id. All
 * four are passed unchanged to the KlarnaMobileSDKError base, and the class adds value equality,
 * hashing and a readable string over them.
 */
package com.selviren.mobile.sdk.api.standalonewebview

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * Error model to expose Klarna SDK errors.
 **/
public class KlarnaStandaloneWebViewError(
    public override val name: String,
    public override val message: String,
    public override val isFatal: Boolean,
    public override val sessionId: String?
) : KlarnaMobileSDKError(name, message, isFatal, sessionId) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is KlarnaStandaloneWebViewError &&
            name == other.name &&
            message == other.message &&
            isFatal == other.isFatal &&
            sessionId == other.sessionId
    }

    /**
     * Folds the fields as ((name*31 + message)*31 + fatalBit)*31 + sessionId and wraps on Int
     * overflow; a null sessionId adds 0, so equal errors hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result *= 31
        result += message.hashCode()
        result *= 31
        result += if (isFatal) 1 else 0
        result *= 31
        result += sessionId.hashCode()

        return result
    }
    public override fun toString(): String {
        return "KlarnaStandaloneWebViewError(name=$name, " +
            "message=$message, " +
            "isFatal=$isFatal, " +
            "sessionId=$sessionId)"
    }
}
