package address.picker

import androidx.compose.foundation.lazy.LazyListState
import app.address6.AddressUiStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import address3.PlaceType

// Moves the type row to the position of the currently selected address type.
class SelectAddressTypeSuspend(private val scope: CoroutineScope, private val controller: LazyListState, private val state: AddressUiStateHolder, private val index: Int) {
    fun invoke() {
        // Launching in the given scope lets invoke return at once while the scroll animates.
        scope.launch {
            // APARTMENT maps to 0 through OTHER to 4; a null selection or any other type maps to
            // 0.
            val itemIndex = when (state.selectedType?.type) {
                PlaceType.APARTMENT -> 0
                PlaceType.HOUSE -> 1
                PlaceType.OFFICE -> 2
                PlaceType.OUTDOORS -> 3
                PlaceType.OTHER -> 4
                else -> 0
            }
            // The index field is passed as the scroll offset in pixels.
            controller.animateScrollToItem(itemIndex, index)
        }
    }
}
