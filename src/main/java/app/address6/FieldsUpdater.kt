/*
 * Replaces the four free-text fields of a view state with the given values, leaving the elevator
 * flag, the type and every other field unchanged.
 */
package app.address6

class FieldsUpdater(
    private val nameOnDoor: String,
    private val entrance: String,
    private val floorNumber: String,
    private val otherInstructions: String,
) : (AddressViewState) -> AddressViewState {
    override fun invoke(state: AddressViewState) =
        state.copy(
            nameOnDoor = nameOnDoor,
            entrance = entrance,
            floorNumber = floorNumber,
            otherInstructions = otherInstructions,
        )
}
