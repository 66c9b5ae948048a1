package address3

import app.product.api.Outcome

@Deprecated("Cleanup when mAddressesWorkerEnabled is removed")
interface LegacyAddressSource {
    suspend fun load(): Outcome<List<Address>>
}
