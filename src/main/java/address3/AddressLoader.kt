package address3

interface AddressLoader {
    /**
     * A yes/no check on the stored address (CacheExpiryChecker: has the outdoor location expired).
     */
    suspend fun load(): Boolean
}
