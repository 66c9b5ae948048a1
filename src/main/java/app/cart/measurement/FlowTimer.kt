/*
 * Times a multi-step flow and reports the results through RemoteLogger.info. The flow clock starts
 * at start() or at the first startStep. Each step's clock runs from startStep until endStep,
 * failStep or cancelStep removes it. A failed step is kept as the flow's failure, and
 * reportElapsed sends the total duration with success or failure. This state persists across
 * reports until reset() clears it.
 */
package app.cart.measurement

import java.util.concurrent.ConcurrentHashMap

abstract class FlowTimer(
    val flinkLogger: RemoteLogger,
    protected val cartIdProvider: () -> String?,
    private val stepEventName: String,
    private val successEventName: String,
) {
    protected var flowStartTime: Long? = null

    protected val stepStartTimes = ConcurrentHashMap<String, Long>()

    protected var failureStep: String? = null

    protected var failureReason: String? = null

    /**
     * Does nothing if neither start nor startStep has run since the last reset. It does not reset,
     * so a later call reports a longer duration measured from the same start.
     */
    fun reportElapsed(analyticAttributes: Map<String, Any?> = emptyMap()) {
        flowStartTime?.let { startTime ->
            val elapsedMillis = System.currentTimeMillis() - startTime
            reportSuccess(millisToSeconds(elapsedMillis), analyticAttributes)
        }
    }

    protected open fun reportSuccess(duration: Double, analyticAttributes: Map<String, Any?>) {
        val isSucceeded = failureStep == null
        val info = mutableMapOf<String, Any?>(
            "cart_id" to (cartIdProvider() ?: ""),
            "total_duration" to duration,
            "is_succeeded" to isSucceeded,
        )

        if (!isSucceeded) {
            failureStep?.let { info["failure_step_kind"] = it }
            failureReason?.let { info["failure_reason"] = it }
        }

        // Added last, so caller attributes override built-in keys such as cart_id or is_succeeded.
        info.putAll(analyticAttributes)
        flinkLogger.info(successEventName, mapOf("info" to info))
    }

    protected open fun reportStep(kind: String, duration: Double, success: Boolean, error: String?) {
        val info = mutableMapOf<String, Any?>(
            "kind" to kind,
            "duration" to duration,
            "is_success" to success
        )

        error?.let { info["error"] = it }

        flinkLogger.info(stepEventName, mapOf("info" to info))
    }

    open fun reset() {
        stepStartTimes.clear()
        flowStartTime = null
        failureStep = null
        failureReason = null
    }

    /**
     * Restarting a running step overwrites its start time, while flowStartTime is set only once
     * per flow.
     */
    fun startStep(stepName: String) {
        val now = System.currentTimeMillis()
        if (flowStartTime == null) {
            flowStartTime = now
        }
        stepStartTimes[stepName] = now
    }

    /**
     * A step is reported only if it was started and not yet ended, so a repeated endStep sends
     * nothing. For example, 1500 ms elapsed is reported as a duration of 1.5.
     */
    fun endStep(stepName: String) {
        stepStartTimes.remove(stepName)?.let { stepStart ->
            val elapsedMillis = System.currentTimeMillis() - stepStart
            reportStep(stepName, millisToSeconds(elapsedMillis), true, null)
        }
    }

    /**
     * A later failed step overwrites failureStep and failureReason, so the success event names
     * only the last failure. An unstarted step changes nothing.
     */
    fun failStep(stepName: String, error: String? = null) {
        stepStartTimes.remove(stepName)?.let { stepStart ->
            val elapsedMillis = System.currentTimeMillis() - stepStart

            // Set failure details at the flow level
            failureStep = stepName
            failureReason = error

            reportStep(stepName, millisToSeconds(elapsedMillis), false, error)

        }
    }

    /** Starts the flow clock at once, before any step. */
    fun start() {
        flowStartTime = System.currentTimeMillis()
    }

    /** Drops a started step without reporting it. */
    fun cancelStep(stepName: String) {
        stepStartTimes.remove(stepName)
    }

    companion object {
        private fun millisToSeconds(millis: Long): Double =
            runCatching { millis / 1000.0 }.getOrElse { 0.0 }
    }
}
