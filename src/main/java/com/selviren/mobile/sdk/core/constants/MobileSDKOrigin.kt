/*
 * Maps playground, staging and production origins to fixed string values.
 */
package com.selviren.mobile.sdk.core.constants

internal enum class MobileSDKOrigin(val value: String) {
    PLAYGROUND("<playground-origin-id>"),
    STAGING("<staging-origin-id>"),
    PRODUCTION("<production-origin-id>");

    companion object
}
