package address3

import kotlinx.coroutines.flow.MutableStateFlow

interface AddressRepository {
    suspend fun setLoading(value: Boolean)
    suspend fun isLoading(): Boolean

    suspend fun fetchAddresses(): List<Address>

    suspend fun saveAddress(address: Address): Boolean

    suspend fun deleteAddress(id: String): Boolean

    /**
     * The selected address; null while none is selected.
     */
    fun getAddressFlow(): MutableStateFlow<Address?>

    /**
     * True when a stored address exists.
     */
    suspend fun clearAddresses(): Boolean

    /**
     * Returns null when no address has this id.
     */
    suspend fun getAddress(id: String): Address?

    suspend fun syncAddresses()

    /**
     * The selected address, or null when there is none.
     */
    suspend fun loadAddresses(): Address?
}
