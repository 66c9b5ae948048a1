/*
 * Packages OSM client parameters with an optional environment, region, theme, browser URL and
 * endpoint into an analytics payload of type "osm". toMap flattens everything into string values.
 * Any absent source value becomes a null value rather than a dropped key.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload.osm

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.analytics.model.payload.AnalyticsPayload
import com.selviren.mobile.sdk.core.osm.OSMClientParams

/**
 * Payload that describes the data point collection for OSM.
 *
 * Can be created through the [OSMPayload.create] factory method
 * */
internal data class OSMPayload(
    val clientParams: OSMClientParams,
    val environment: KlarnaEnvironment?,
    val region: KlarnaRegion?,
    val theme: KlarnaTheme?,
    val browserUrl: String?,
    val endpoint: String?
) : AnalyticsPayload {

    /**
     * Enums are reported by name and purchaseAmount through toString, so 1000 becomes "1000". A
     * null region still yields a "region" key, with a null value.
     */
    override fun toMap(): Map<String, String?> {
        return mapOf(
            "clientId" to clientParams.clientId,
            "placementKey" to clientParams.placementKey,
            "locale" to clientParams.locale,
            "purchaseAmount" to clientParams.purchaseAmount?.toString(),
            "environment" to environment?.name,
            "region" to region?.name,
            "theme" to theme?.name,
            "browserUrl" to browserUrl,
            "endpoint" to endpoint
        )
    }

    override fun getType() = "osm"

    companion object {
        /**
         * browserUrl and endpoint default to null, so callers that omit them still get both keys
         * in toMap, each with a null value.
         */
        fun create(
            clientParams: OSMClientParams,
            environment: KlarnaEnvironment?,
            region: KlarnaRegion?,
            theme: KlarnaTheme?,
            browserUrl: String? = null,
            endpoint: String? = null
        ) = OSMPayload(clientParams, environment, region, theme, browserUrl, endpoint)
    }
}
