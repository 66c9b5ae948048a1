/*
 * Keeps one selected address in a local table and, when the session is logged in, syncs it with
 * the remote address service. Most reads go to the server first and fall back to the stored row
 * when the call fails or the user is logged out. fetchAddresses is the reconcile step: if the
 * stored address differs from the server's default, it pushes the stored one up, then stores
 * whichever entry the server marks as default. saveAddress and the logged-out path publish the
 * chosen address on selectedAddressFlow, and fetchAddresses fills the weak cache that
 * loadAddresses reads.
 */
package address

import address.database.AddressDao
import address.database.AddressEntity
import address.database.fromPayload
import address.database.toPayload
import address3.Address
import address3.AddressRepository
import address3.LegacyAddressFlags
import api.ApiResult
import app.auth.session.SessionState
import app.network.api.VelvaLorRepository
import app.time.TimeSource
import auth.SessionChecker
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

internal class AddressRepositoryImpl(
    private val addressLocalDataSource: LegacyAddressFlags,
    private val addressDao: AddressDao,
    private val remoteDataSource: VelvaLorRepository,
    private val sessionStateProvider: SessionChecker,
    timeSource: TimeSource,
) : AddressRepository {

    /**
     * Starts at null and is set only by the save paths, not by fetching or deleting.
     */
    private val selectedAddressFlow = MutableStateFlow<Address?>(null)
    /**
     * Wall-clock milliseconds of the last remote default-address call; 0 means none yet, so the
     * first loadAddresses always reads storage.
     */
    private var lastFetchTime: Long = 0L
    /**
     * Held weakly, so the garbage collector may clear it at any time; loadAddresses then treats it
     * as absent.
     */
    private var cachedAddress: WeakReference<Address?> = WeakReference(null)

    /**
     * Returns the live flow itself, so callers can also write the selected address.
     */
    override fun getAddressFlow(): MutableStateFlow<Address?> = selectedAddressFlow

    override suspend fun setLoading(value: Boolean) {
        addressLocalDataSource.isSelected = value
    }

    override suspend fun isLoading(): Boolean = addressLocalDataSource.isSelected

    override suspend fun fetchAddresses(): List<Address> {
        // Read before the network call, so the comparison below uses the address stored at the
        // start.
        val current = readStoredAddress()
        return when (sessionStateProvider.getSessionState()) {
            is SessionState.LoggedIn -> {
                with(remoteDataSource) {
                    val result = getAddressList()
                    if (result is ApiResult.Success) {
                        val defaultAddress = result.value.firstOrNull { it.isDefault }
                        // If the server has no default and nothing is stored, both sides are null
                        // and equal, so the server list is returned unchanged.
                        if (defaultAddress?.remoteId == current?.remoteId) {
                            result.value.toMutableList().sortedWith(OrderPlacedComparator())
                        } else {
                            current?.let {
                                // A stored address with a remote id already exists on the server
                                // and is updated; one without is created there.
                                if (it.remoteId.isNotEmpty()) {
                                    updateAddress(it).let { moreAddress ->
                                        if (moreAddress is ApiResult.Success) {
                                            // first throws if the returned list has no entry
                                            // marked default; that entry then replaces the local
                                            // row and the weak cache.
                                            val default = moreAddress.value.first { it.isDefault }
                                            replaceStoredAddress(default.fromPayload())
                                            cachedAddress = WeakReference(default)
                                            moreAddress.value
                                                .toMutableList()
                                                .sortedWith(OrderPlacedComparator())
                                        } else {
                                            // On a failed push the local address is kept and
                                            // returned alone.
                                            listOfNotNull(current)
                                        }
                                    }
                                } else {
                                    addAddress(it).let { moreAddress ->
                                        if (moreAddress is ApiResult.Success) {
                                            val default = moreAddress.value.first { it.isDefault }
                                            replaceStoredAddress(default.fromPayload())
                                            cachedAddress = WeakReference(default)
                                            moreAddress.value.toMutableList().sortedWith(
                                                OrderPlacedComparator(),
                                            )
                                        } else {
                                            listOfNotNull(current)
                                        }
                                    }
                                }
                            } ?: run {
                                // Reached when nothing is stored, so the server default becomes
                                // the local row.
                                defaultAddress?.let {
                                    replaceStoredAddress(it.fromPayload())
                                    result.value.toMutableList().sortedWith(
                                        OrderPlacedComparator(),
                                    )
                                } ?: emptyList()
                            }
                        }
                    } else {
                        // A failed list call yields the stored address, or an empty list if none
                        // is stored.
                        listOfNotNull(current)
                    }
                }
            }

            else -> {
                listOfNotNull(current)
            }
        }
    }

    /**
     * Logged in, an empty remote id means create and any other means update; the local row and
     * flow change only on success.
     */
    override suspend fun saveAddress(address: Address): Boolean {
        return when (sessionStateProvider.getSessionState()) {
            is SessionState.LoggedIn -> {
                with(remoteDataSource) {
                    (if (address.remoteId.isEmpty()) addAddress(address) else updateAddress(address)).let { result ->
                        if (result is ApiResult.Success) {
                            // A new address is kept with the id the server gave it (the returned list's
                            // last copy of it), so fetchAddresses doesn't add it a second time.
                            val saved = if (address.remoteId.isNotEmpty()) address else result.value.lastOrNull {
                                it.streetAddress == address.streetAddress && it.coordinate == address.coordinate
                            } ?: address
                            addressDao.insert(saved.fromPayload())
                            selectedAddressFlow.value = saved
                            true
                        } else {
                            false
                        }
                    }
                }
            }

            // Logged out, the address goes only to the local table and the flow, and the result is
            // always true.
            SessionState.LoggedOut -> {
                updateSelectedAddress(address = address)
                updateSelectedAddress(address = address)
            }
        }
    }

    override suspend fun deleteAddress(id: String): Boolean {
        return when (sessionStateProvider.getSessionState()) {
            // Any state except LoggedOut deletes on the server; the local table is not touched in
            // either branch.
            !is SessionState.LoggedOut -> {
                remoteDataSource.removeAddress(id) is ApiResult.Success
            }

            else -> {
                true
            }
        }
    }

    override suspend fun clearAddresses(): Boolean {
        return getStoredAddress() != null
    }

    override suspend fun getAddress(id: String): Address? {
        return when (sessionStateProvider.getSessionState()) {
            is SessionState.LoggedIn -> {
                // An empty id never reaches the network; it becomes a failed result, so the lookup
                // falls to the local table.
                val result = if (id.isNotEmpty()) {
                    remoteDataSource.getAddress(id)
                } else {
                    ApiResult.Exception(IllegalArgumentException("Address ID cannot be empty."))
                }
                if (result is ApiResult.Success) {
                    // A successful call with no value also falls back to the stored row.
                    result.value ?: getStoredAddressById(id)
                } else {
                    getStoredAddressById(id)
                }
            }

            else -> {
                getStoredAddressById(id)
            }
        }
    }

    override suspend fun syncAddresses() {
        // Removes every stored address row.
        addressDao.deleteAll()
    }

    override suspend fun loadAddresses(): Address? {
        val currentTime = System.currentTimeMillis()
        // Example: with lastFetchTime 5000 and now 5400 the gap is 400, so a live cached address
        // is returned; at 6000 or later storage is read again.
        val threshold = currentTime - lastFetchTime

        // The cached address is reused for up to a second after the last remote fetch.
        return if (threshold >= 1000L || cachedAddress.get() == null) {
            val current = getStoredAddress()
            // The server is asked only when logged in and nothing is stored; a stored address is
            // returned without a call.
            if (sessionStateProvider.getSessionState() is SessionState.LoggedIn && current == null) {
                val result = remoteDataSource.getDefaultAddress()
                // Set before checking the result, so a failed call still starts a new one-second
                // window.
                lastFetchTime = currentTime
                if (result is ApiResult.Success) {
                    result.value
                } else {
                    null
                }
            } else {
                current
            }
        } else {
            cachedAddress.get()
        }
    }

    /**
     * Writes the row before publishing, so flow observers see an address that is already stored;
     * returns true unless insert throws.
     */
    private suspend fun updateSelectedAddress(address: Address): Boolean {
        return with(addressDao) {
            insert(address.fromPayload())
            selectedAddressFlow.value = address
            true
        }
    }

    /**
     * Null when the DAO returns null or an empty list; otherwise the first row in the DAO's order.
     */
    private suspend fun readStoredAddress(): Address? =
        addressDao.getAll()?.firstOrNull()?.let { toPayload(it) }

    private suspend fun getStoredAddress(): Address? = addressDao.getAll()?.firstOrNull()?.let { toPayload(it) }

    /**
     * Deleting first leaves the table holding only the new entry.
     */
    private suspend fun replaceStoredAddress(address: AddressEntity) {
        addressDao.deleteAll()
        addressDao.insert(address)
    }

    /**
     * Matches on the remote id, so an address saved without one cannot be found by an empty id.
     */
    private suspend fun getStoredAddressById(id: String): Address? =
        addressDao.findByRemoteId(id)?.let { toPayload(it) }
}
