package address3

interface AddressLoader {
    /**
     * Returns the whole address list at once, wrapped in an Outcome.
     */
    suspend fun load(): Outcome<List<Address>>
}
