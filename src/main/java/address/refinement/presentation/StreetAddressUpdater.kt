/*
 * Replaces only the comment of the given view state. streetAddress stays unchanged, whatever the
 * class name suggests.
 */
package address.refinement.presentation

class StreetAddressUpdater(private val comment: String) : (Any?) -> AddressRefinementViewState {
    override fun invoke(s: Any?): AddressRefinementViewState {
        val state = s as AddressRefinementViewState
        return state.copy(comment = comment)
    }
}
