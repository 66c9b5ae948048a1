/*
 * Resolves a hub for the user's coordinate, keeps it in memory, persists its slug and coordinate
 * in HubStore and emits changes on a shared flow. setEnabled and updateInfo share the busy flag:
 * each waits in waitWhileBusy, then holds the flag while retryLookup queries the API. register
 * stores a hub and notifies subscribers only when it differs from the held selection.
 */
package app.hub.repository

import address3.Address
import address3.AddressRepository
import address3.Coordinate
import api.ApiResult
import api.HubRepository
import app.cart.model.HubDetail
import app.locale.LanguageResolver
import com.melvotec.consumer.repository.hub.NoHubSelectedFailure
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.concurrent.atomic.AtomicBoolean

class HubSelector(
    private val api: HubRepository,
    private val hubPreferences: HubStore,
    private val addressRepository: AddressRepository,
    private val languageResolver: LanguageResolver,
    options: HubSelectorOptions
) : HubClient {
    private var selectedHub: HubDetail? = null
    override val scope = MutableSharedFlow<HubDetail>()
    override fun getSessionToken(): String? = hubPreferences.hubId

    private val busy = AtomicBoolean(false)

    /**
     * Clears only the persisted values; the in-memory selection stays until setEnabled(true) drops
     * it.
     */
    override fun reset() {
        hubPreferences.hubId = null
        hubPreferences.coordinates = null
    }

    /**
     * Passing true forces a fresh lookup, while false returns any held hub at once. The coordinate
     * comes from loaded addresses, else from the stored one; with neither, or after three failed
     * fetches, the result is NoHubSelectedFailure.
     */
    override suspend fun setEnabled(enabled: Boolean): Result<HubDetail> {
        waitWhileBusy()

        if (enabled) {
            selectedHub = null
        }

        selectedHub?.let {
            return Result.success(it)
        }

        busy.set(true)

        try {
            val addresses = addressRepository.loadAddresses()
            val coordinate =
                addresses?.coordinate
                    ?: hubPreferences.coordinates

            if (coordinate != null) {
                retryLookup(coordinate, attempt = 1)?.let { hub ->
                    val name = hub.cityName.orEmpty()
                    register(hub, name)
                }
            }
        } finally {
            busy.set(false)
        }

        return selectedHub?.let {
            Result.success(it)
        } ?: Result.failure(
            NoHubSelectedFailure
        )
    }

    override suspend fun register(
        hub: HubDetail,
        name: String
    ): HubDetail? {
        // A blank name falls back to the resolved address, or an empty string when that is null.
        val safeName =
            if (name.isEmpty()) hub.resolvedAddress.orEmpty() else name

        val next =
            hub.copy(cityName = safeName)

        hubPreferences.hubId = hub.slug
        hubPreferences.coordinates = hub.coordinate

        // Preferences are written on every call, but an equal hub is not re-emitted.
        if (next != selectedHub) {
            selectedHub = next
            scope.emit(next)
        }

        return selectedHub
    }

    override suspend fun updateInfo(info: Address): HubDetail? {
        waitWhileBusy()

        return try {
            busy.set(true)
            retryLookup(info.coordinate, attempt = 1)
        } finally {
            busy.set(false)
        }
    }

    // Checks the flag up to 900 times, sleeping 100 ms whenever another lookup is still running.
    private suspend fun waitWhileBusy() {
        // After 900 checks, about 90 seconds, the caller proceeds even if the flag is still set.
        if (!busy.get()) return
        repeat(900) {
            if (busy.get()) delay(100L)
        }
    }

    private suspend fun retryLookup(
        coordinate: Coordinate,
        attempt: Int
    ): HubDetail? {
        // Starting from attempt 1, fetchHub runs at most three times, and the language is resolved
        // again before each try.
        if (attempt > 3) return null

        val language =
            languageResolver.resolveLanguage().code

        return when (val result = api.fetchHub(coordinate, language)) {
            is ApiResult.Success -> result.value
            is ApiResult.Error, is ApiResult.Exception -> retryLookup(coordinate, attempt + 1)
        }
    }
}
