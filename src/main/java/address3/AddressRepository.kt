package address3

import Yt.w0_2

interface AddressRepository {
    fun setLoading(value: Boolean): Unit?
    fun isLoading(): Boolean?

    suspend fun fetchAddresses(): Outcome<List<Address>>

    suspend fun saveAddress(address: Address): Outcome<Unit>

    suspend fun deleteAddress(addressId: String): Outcome<Unit>

    /**
     * The flow may emit null instead of a list, so callers must handle both.
     */
    fun getAddressFlow(): w0_2<List<Address>?>

    suspend fun clearAddresses()

    /**
     * Returns null when no address has this id.
     */
    suspend fun getAddress(id: String): Address?

    suspend fun syncAddresses(): Outcome<List<Address>>

    suspend fun loadAddresses(): Outcome<List<Address>>
}
