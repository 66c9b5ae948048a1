package checkout.flow

/**
 * Updates the address form state. Implemented by AddressLookupController.
 */
interface AddressStateUpdater {
    /**
     * AddressLookupController saves only the last value after 500 ms without changes.
     */
    suspend fun updateState(town: String)
}
