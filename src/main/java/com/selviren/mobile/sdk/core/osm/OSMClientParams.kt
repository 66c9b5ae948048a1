/*
 * Mutable client and placement parameters; every field is optional and defaults to null.
 */
package com.selviren.mobile.sdk.core.osm

data class OSMClientParams(
    var clientId: String? = null,
    var placementKey: String? = null,
    var locale: String? = null,
    var purchaseAmount: Long? = null,
)
