package address3

import app.product.api.Outcome

interface AddressLoader {
    /**
     * Returns the whole address list at once, wrapped in an Outcome.
     */
    suspend fun load(): Outcome<List<Address>>
}
