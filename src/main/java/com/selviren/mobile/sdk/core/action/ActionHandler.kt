package com.selviren.mobile.sdk.core.action

import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.ActionPayload

internal interface ActionHandler {

    val analyticsLoggerDelegate: AnalyticsLoggerDelegate?

    /**
     * Reports when unexpectedly controller is missing from the action handler.
     * @param errorMessage the error message.
     * @param componentId the componentId.
     */
    fun reportMissingController(errorMessage: String, componentId: String?) {
        // Nothing is logged when analyticsLoggerDelegate is null. Otherwise the event
        // actionHandlerMissingController carries the error message and the component id.
        analyticsLoggerDelegate?.logEvent(
            AnalyticsEvent.create("actionHandlerMissingController", errorMessage).apply {
                addPayload(ActionPayload(componentId))
            }
        )
    }
}
