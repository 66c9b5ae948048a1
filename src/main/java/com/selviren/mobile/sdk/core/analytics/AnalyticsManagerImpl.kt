/*
 * Logs analytics events after stamping each one with the integration name, the integration data
 * and the features read from the dependency container. Failures while adding this data or while
 * logging are caught and written to the error log instead of reaching the caller.
 */
package com.selviren.mobile.sdk.core.analytics

import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.di.DependencyContainer
import com.selviren.mobile.sdk.core.di.DependencyContainerImpl
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * Analytics Manager
 */
internal class AnalyticsManagerImpl(dependencyContainer: DependencyContainerImpl) : AnalyticsManager {

    /**
     * Held through WeakReferenceDelegate and read as nullable, so every lookup below uses safe
     * calls and yields null when no container is available.
     */
    private val dependencyContainer by WeakReferenceDelegate<DependencyContainer>(dependencyContainer)

    /**
     * Dependency: AnalyticLogger from AnalyticsManager. Analytics Logger
     */
    private val analyticLogger = AnalyticLogger(dependencyContainer)

    /**
     * Log an [AnalyticsEvent] object.
     * @param eventBuilder AnalyticsEvent object that contains the log data.
     */
    fun logEvent(eventBuilder: AnalyticsEvent.Builder) {
        // Integration data is added before the logger receives the builder; if adding it throws,
        // the event is not logged at all.
        try {
            addIntegrationData(eventBuilder)
            analyticLogger.logEvent(eventBuilder)
        } catch (e: Throwable) {
            logError(
                message = "Failed to log event: ${eventBuilder.name} - ${e.message}"
            )
        }
    }

    /**
     * Wraps logEvent in a second try block and reports a failure in the same format as logEvent.
     */
    fun logEventSafely(eventBuilder: AnalyticsEvent.Builder) {
        try {
            logEvent(eventBuilder)
        } catch (e: Throwable) {
            logError(
                message = "Failed to log event: ${eventBuilder.name} - ${e.message}"
            )
        }
    }

    private fun addIntegrationData(builder: AnalyticsEvent.Builder) {
        builder.setIntegrationName(dependencyContainer?.integrationController?.getIntegrationName())
        builder.setIntegrationData(dependencyContainer?.integrationController?.getIntegration(), dependencyContainer?.featuresManager?.getFeatures())
    }
}
