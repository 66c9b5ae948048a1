/*
 * One object stands in for the hub client, the address repository and the service area repository
 * at once, around one fixed address and one fixed hub. Reads return that address or hub whatever
 * id or argument is passed. Writes report success or do nothing without storing, so later reads
 * still give the same values.
 */
package data

import address3.Address
import address3.AddressRepository
import address3.Coordinate
import app.cart.model.HubDetail
import app.cart.model.Price
import app.hub.repository.HubClient
import app.pdt.repository.ServiceAreaRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The selected Berlin address, its hub and promised delivery time, as the address and hub parts give them. */
object Berlin : HubClient, AddressRepository, ServiceAreaRepository {
    val address = Address(coordinate = Coordinate(52.53, 13.40), streetAddress = "Torstr. 1", postCode = "10119",
        city = "Berlin", countryCode = "DE")
    /**
     * Positional arguments: the hub id the account test selects, opening hours 07:00 to 23:59,
     * then two EUR prices, 10.00 and 1.99.
     */
    val hub = HubDetail("de_ber_mitte", "07:00", "23:59", Price(BigDecimal("10.00"), "EUR", null),
        Price(BigDecimal("1.99"), "EUR", null), "", "DE", "Berlin", Coordinate(52.53, 13.40), null, true, null, null)

    override suspend fun setEnabled(enabled: Boolean) = Result.success(hub)
    override suspend fun loadAddresses() = address
    override suspend fun refreshServiceArea(forceLoad: Boolean) = 15
    override suspend fun loadServiceArea(position: Int) = Unit
    override suspend fun register(hub: HubDetail, name: String) = hub
    override suspend fun updateInfo(info: Address) = hub
    /**
     * Nothing in the object emits here, so a collector of this flow just waits.
     */
    override val scope = MutableSharedFlow<HubDetail>()
    override fun getSessionToken(): String? = null
    override fun reset() = Unit
    override suspend fun setLoading(value: Boolean) = Unit
    override suspend fun isLoading() = false
    override suspend fun fetchAddresses() = listOf(address)
    override suspend fun saveAddress(address: Address) = true
    override suspend fun deleteAddress(id: String) = false
    /**
     * Each call builds a new flow, so a value set on one is not seen by the next caller.
     */
    override fun getAddressFlow() = MutableStateFlow<Address?>(address)
    override suspend fun clearAddresses() = true
    override suspend fun getAddress(id: String) = address
    override suspend fun syncAddresses() = Unit
}
