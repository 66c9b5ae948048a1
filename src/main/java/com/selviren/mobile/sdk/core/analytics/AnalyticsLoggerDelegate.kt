package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent

/**
 * Reports analytics logs from different classes.
 */
internal interface AnalyticsLoggerDelegate {
    /**
     * This takes a builder rather than a built event, so the receiver can still add fields, as
     * AnalyticsManagerImpl does.
     */
    fun logEvent(eventBuilder: AnalyticsEvent.Builder)
}
