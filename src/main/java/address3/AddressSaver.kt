/*
 * Persists an address and reports the result as an Outcome.
 */
package address3

import app.product.api.Outcome

interface AddressSaver {
    suspend fun save(address: Address): Outcome<Unit>
}
