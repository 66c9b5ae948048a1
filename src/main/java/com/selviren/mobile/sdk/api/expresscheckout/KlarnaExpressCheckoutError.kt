/*
 * Internal error type for express checkout that overrides every KlarnaMobileSDKError field and
 * passes the same values to that base constructor; params defaults to an empty map.
 */
package com.selviren.mobile.sdk.api.expresscheckout

import com.selviren.mobile.sdk.KlarnaMobileSDKError

/**
 * @suppress
 */
internal class KlarnaExpressCheckoutError(
    override val name: String,
    override val message: String,
    override val isFatal: Boolean,
    override val sessionId: String?,
    override val params: Map<String, Any?> = emptyMap()
) : KlarnaMobileSDKError(name, message, isFatal, sessionId, params) {

    companion object
}
