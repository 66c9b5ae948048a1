/*
 * Data holder for a list of AddressSync items, compared by value.
 */
package showcase.sheet

data class BottomSheetMenuState(
val items: List<AddressSync>
)
