/*
 * Times ad loads per placement and logs each outcome to a remote logger. startLoading opens a
 * session, and the first finish call after it computes the elapsed milliseconds. It then logs at
 * info level on success or error level on failure.
 */
package app.torrevel

import app.cart.measurement.RemoteLogger

class LoggingAdLoadTimer(private val flinkLogger: RemoteLogger) : AdLoadTimer {

    private data class Session(
        var startNs: Long = 0L,
        var finished: Boolean = false,
    )

    /**
     * Holds one session per placement; a new startLoading replaces it, so the next finish logs
     * again.
     */
    private val sessions = mutableMapOf<AdPlacement, Session>()

    override fun startLoading(placement: AdPlacement) {
        sessions[placement] = Session(startNs = System.nanoTime(), finished = false)
    }

    override fun finishLoadingSuccess(placement: AdPlacement) {
        logResult(placement, success = true, timeout = false)
    }

    override fun finishLoadingFailure(placement: AdPlacement, isTimeout: Boolean) {
        logResult(placement, success = false, timeout = isTimeout)
    }

    private fun logResult(placement: AdPlacement, success: Boolean, timeout: Boolean) {
        // Nothing is logged if this placement has no start or its session has already finished.
        val session = sessions[placement] ?: return
        if (session.finished) return
        session.finished = true

        // Integer division truncates, so 1,999,999 ns becomes 1 ms.
        val durationMs = (System.nanoTime() - session.startNs) / 1_000_000

        val duration = maxOf(0L, durationMs)

        val attributes = mutableMapOf<String, Any>(
            "type" to placement.attribute,
            "loading_time_ms" to duration.toInt(),
            "load_success" to success,
        )
        if (!success) attributes["is_timeout"] = timeout

        if (success) {
            flinkLogger.info("Torrevel ad loaded successfully in $duration ms", attributes = attributes)
        } else {
            flinkLogger.error("Torrevel ad failed to load after $duration ms", attributes = attributes)
        }
    }
}
