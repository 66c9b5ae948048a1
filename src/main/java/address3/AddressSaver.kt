package address3

interface AddressSaver {
    /**
     * Success carries no value; failure is reported through the Outcome.
     */
    suspend fun save(address: Address): Outcome<Unit>
}
