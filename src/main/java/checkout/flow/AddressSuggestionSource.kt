package checkout.flow

/**
 * Source of address suggestions for the given input.
 */
interface AddressSuggestionSource {
    /**
     * Input may be null; the result is returned as Any.
     */
    suspend fun suggestAddresses(userInput: String?): Any
}
