/*
 * Serves put and get data requests by calling NativePersistenceController and wrapping its Result
 * in PutDataResponse or GetDataResponse. Each request logs a called event first, then a result
 * event, then passes the Result to onResult in the same call. The controller and analytics logger
 * are both held through WeakReferenceDelegate, so either may read as null. A null logger only
 * skips events. A null controller turns the request into a failure Result and a missing-controller
 * report.
 */
package com.selviren.mobile.sdk.core.feature.persistence

import com.selviren.mobile.sdk.core.action.ActionHandler
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.AnalyticsLoggerDelegate
import com.selviren.mobile.sdk.core.analytics.extensions.newEventBuilder
import com.selviren.mobile.sdk.core.analytics.model.payload.KeyValueDataPayload
import com.selviren.mobile.sdk.core.analytics.model.payload.ResultPayload
import com.selviren.mobile.sdk.core.feature.persistence.action.model.GetDataResponse
import com.selviren.mobile.sdk.core.feature.persistence.action.model.PutDataResponse
import com.selviren.mobile.sdk.core.natives.persistence.NativePersistenceController
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate
import com.selviren.mobile.sdk.core.util.createFailure

internal class PersistenceActionHandler(
    persistenceController: NativePersistenceController,
    analyticsLoggerDelegate: AnalyticsLoggerDelegate,
) : ActionHandler {

    /**
     * Weak reference to [NativePersistenceController] to prevent leaks.
     */
    private val persistenceControllerRef = WeakReferenceDelegate(persistenceController)

    /**
     * Weak reference to [AnalyticsLoggerDelegate] to prevent leaks.
     */
    private val analyticsLoggerRef = WeakReferenceDelegate(analyticsLoggerDelegate)

    /**
     * Backed by analyticsLoggerRef, so every logEvent below goes through ?. and is skipped once
     * the reference reads null.
     */
    override val analyticsLoggerDelegate: AnalyticsLoggerDelegate? by analyticsLoggerRef

    /**
     * One message serves both the missing-controller report and the failure Result, so callers see
     * the same text in each.
     */
    private val controllerNullMessage = "NativePersistenceController is null"

    /**
     * Called by handlePutData after the write, with success taken from the Result. The payload
     * holds the requested value even when the write failed.
     */
    internal fun logPutDataResult(key: String, value: String?, success: Boolean) {
        analyticsLoggerDelegate?.logEvent(
            newEventBuilder(Analytics.Event.DATA_STORAGE_PUT_DATA_RESULT).apply {
                addPayload(KeyValueDataPayload(key, value))
                addPayload(ResultPayload.fromSuccess(success))
            }
        )
    }

    /**
     * Unlike the put log, value here is what was read, and it is null whenever the read failed.
     */
    internal fun logGetDataResult(key: String, value: String?, success: Boolean) {
        analyticsLoggerDelegate?.logEvent(
            newEventBuilder(Analytics.Event.DATA_STORAGE_GET_DATA_RESULT).apply {
                addPayload(KeyValueDataPayload(key, value))
                addPayload(ResultPayload.fromSuccess(success))
            }
        )
    }

    /**
     * Handle put data request
     */
    fun handlePutData(
        key: String,
        value: String?,
        onResult: (Result<PutDataResponse>) -> Unit
    ) {
        // This event is logged before the write, so a put always logs called and then result.
        analyticsLoggerDelegate?.logEvent(
            newEventBuilder(Analytics.Event.DATA_STORAGE_PUT_DATA_CALLED).apply {
                addPayload(KeyValueDataPayload(key, value))
            }
        )
        // Persist data
        val result = persistenceController?.putData(key, value)?.map {
            // map only wraps a success value. A failure from putData passes through unchanged.
            PutDataResponse(value = it)
        } ?: run {
            // Reached when persistenceController reads null, since the ?. chain then yields null.
            // The report is sent before the failure Result is built.
            reportMissingController(controllerNullMessage, "handlePutData")
            createFailure(controllerNullMessage)
        }
        // Logged before onResult, so the result event always comes before the messenger's reply.
        logPutDataResult(key, value, result.isSuccess)
        onResult(result)
    }

    /**
     * Handle get data request
     */
    fun handleGetData(
        key: String,
        onResult: (Result<GetDataResponse>) -> Unit
    ) {
        // Read data
        analyticsLoggerDelegate?.logEvent(newEventBuilder(Analytics.Event.DATA_STORAGE_GET_DATA_CALLED).apply { addPayload(KeyValueDataPayload(key, value = null)) })
        // A failed read keeps its own exception. Only a success is wrapped into GetDataResponse.
        val result = persistenceController?.getData(key)?.map {
            GetDataResponse(value = it)
        } ?: run {
            reportMissingController(controllerNullMessage, "handleGetData")
            createFailure(controllerNullMessage)
        }
        // getOrNull gives null on failure. If key "a" reads "x", the log holds "x" and true. With
        // no controller, it holds null and false.
        logGetDataResult(key, result.getOrNull()?.value, result.isSuccess)
        onResult(result)
    }

    /**
     * Get [NativePersistenceController] from [persistenceControllerRef] that is a [WeakReferenceDelegate].
     */
    private val persistenceController: NativePersistenceController? by persistenceControllerRef
}
