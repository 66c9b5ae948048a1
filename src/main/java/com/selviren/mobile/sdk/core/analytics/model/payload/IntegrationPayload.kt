/*
 * Reports how the SDK was integrated: the integration's name, return URL, region, environment,
 * theme, logging level, and session and component IDs. All eight keys are present in data every
 * time; each value is null when its source is null.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.api.KlarnaEnvironment
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaRegion
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.integration.Integration

/** @suppress */
internal class IntegrationPayload(
    private val integration: Integration?,
    private val returnUrl: String?,
    private val region: KlarnaRegion?,
    private val environment: KlarnaEnvironment?,
    private val theme: KlarnaTheme?,
    private val loggingLevel: KlarnaLoggingLevel?,
    private val sessionId: String?,
    private val componentId: String?
) : AnalyticsPayload {

    override val type = "integration"
    /**
     * Typed settings are reported by their name properties, so only names reach analytics; the map
     * is rebuilt on each read.
     */
    override val data: Map<String, String?>
        get() = mapOf(
            "integration" to integration?.integrationName?.name,
            "returnUrl" to returnUrl,
            "region" to region?.name,
            "environment" to environment?.name,
            "theme" to theme?.name,
            "loggingLevel" to loggingLevel?.name,
            "sessionId" to sessionId,
            "componentId" to componentId
        )
}
