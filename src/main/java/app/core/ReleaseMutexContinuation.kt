/*
 * Waits until the holder's mutex is free, then takes and releases it at once.
 */
package app.core

import kotlinx.coroutines.sync.withLock

class ReleaseMutexContinuation(val holder: CategoryDetailEvent) {
    suspend operator fun invoke() {
        holder.mutex.withLock { }
    }
}
