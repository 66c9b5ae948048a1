package session.refresh

import app.time.TimeSource
import app.debug.DebugSettings
import java.util.concurrent.TimeUnit

/**
 * Controls when state should be refreshed based on elapsed time and debug toggles.
 * If automatic catalog updates are enabled, the delay between refreshes is one minute; otherwise, it is 30 minutes.
 *
 */
class ThrottledRefreshPolicy(
    private val clock: TimeSource,
    private val debugApplicationPreferences: DebugSettings,
) : RefreshPolicy {

    private var forced = false
    /**
     * -1 means never reset, and isExpired then reports not expired unless invalidate was called.
     */
    private var lastResetMillis: Long = -1

    override fun invalidate() {
        forced = true
    }

    // A policy that was never reset is not considered expired unless it was invalidated.
    override fun isExpired(): Boolean =
        forced || (
                lastResetMillis != -1L &&
                        lastResetMillis + delayMillis() < clock.now()
                )

    override fun reset() {
        lastResetMillis = clock.now()
        // Clearing forced here means an invalidate is honoured until the next successful fetch
        // resets it.
        forced = false
    }

    /**
     * Calculates the configured delay between refreshes.
     *
     * @return The delay in milliseconds.
     */
    private fun delayMillis(): Long {
        // This is read on every isExpired call, so toggling the setting applies without a reset.
        // For example, with updates allowed, a reset at t expires after t + 60,000 ms.
        return when {
            // if the user has enabled automatic catalog updates, refresh every minute.
            debugApplicationPreferences.getAllowAutomaticCatalogUpdate() -> TimeUnit.MINUTES.toMillis(1)
            // otherwise, refresh every 30 minutes.
            else -> TimeUnit.MINUTES.toMillis(30)
        }
    }
}
