/*
 * Returns the current time in milliseconds from a synced time cached in SharedPreferences,
 * advanced by elapsed realtime, and falls back to the system clock when no usable cache exists.
 * The TimeSyncer supplies storage, sync state, the sync interval, the maximum cache age and the
 * last sync time, and is asked to sync when the cache is missing or old.
 */
package clock

import android.os.SystemClock
import clocksync.TimeSyncModels
import clocksync.TimeSyncer
import clocktime.TimestampResult
import kotlin.math.abs

class CachedClock(
    val syncer: TimeSyncer,
    config: SyncConfig
) {
    fun getCurrentTime(): Long {
        val syncIntervalMillis = syncer.syncIntervalMillis

        syncer.checkSyncState()

        val cachedTimeStore = syncer.storage
        val preferences = cachedTimeStore.preferenceStore.preferences
        // A stored elapsed time of 0, which is also the default when the key is absent, means
        // there is no cached time.
        val currentTime = preferences.getLong("com.lyft.kronos.cached_current_time", 0L)
        val elapsedTime = preferences.getLong("com.lyft.kronos.cached_elapsed_time", 0L)
        val offset = preferences.getLong("com.lyft.kronos.cached_offset", 0L)
        var cachedTime = if (elapsedTime == 0L) {
            null
        } else {
            TimeSyncModels.CachedTime(currentTime, elapsedTime, offset, cachedTimeStore.syncConfig)
        }

        if (syncer.state.get() == TimeSyncer.State.IDLE) {
            // Compares the boot instant implied by the cache with the one implied now: a cache of
            // 10000−2000=8000 against now 20500−12000=8500 differs by 500, so the cache is kept.
            if (cachedTime != null && abs(cachedTime.currentTime - cachedTime.elapsedTime - (System.currentTimeMillis() - SystemClock.elapsedRealtime())) >= 1_000L) {
                // System clock skew => Cached Time is stale: Drop it
                synchronized(cachedTimeStore) {
                    cachedTimeStore.preferenceStore.preferences.edit().clear().apply()
                }
                cachedTime = null
            }
        }

        val result = if (cachedTime == null) {
            val now = SystemClock.elapsedRealtime() - syncer.lastSyncTime.get()
            if (now >= syncIntervalMillis) {
                syncer.sync()
            }
            null
        } else {
            val age = SystemClock.elapsedRealtime() - cachedTime.elapsedTime
            // A sync starts only when both the cache age and the time since the last sync reach
            // their limits, and the cached value is still returned.
            if (age >= syncer.cacheMaxAgeMillis && SystemClock.elapsedRealtime() - syncer.lastSyncTime.get() >= syncIntervalMillis) {
                syncer.sync()
            }
            // Advances the synced time by the elapsed realtime since caching, so 1000 plus an
            // offset of 50 plus 300 elapsed gives 1350.
            TimestampResult(
                cachedTime.currentTime + cachedTime.offset + (SystemClock.elapsedRealtime() - cachedTime.elapsedTime),
                age
            )
        }

        return (result ?: TimestampResult(System.currentTimeMillis(), null)).time
    }
}
