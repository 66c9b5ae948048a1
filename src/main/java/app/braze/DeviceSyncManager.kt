/*
 * Runs BrazeIdStore.ensureBrazeId in the caller-supplied scope; syncBrazeIdWithState returns the
 * launched Job without waiting for it.
 */
package app.braze

import braze.BrazeIdStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeviceSyncManager(
    private val deviceRepository: BrazeIdStore,
    private val externalScope: CoroutineScope,
) {
    fun syncBrazeIdWithState(deviceId: String) = externalScope.launch {
        deviceRepository.ensureBrazeId(deviceId)
    }
}
