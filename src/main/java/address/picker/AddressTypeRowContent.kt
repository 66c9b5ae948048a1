/*
 * Fills a lazy list with the state's address types, placing one spacer before and one after them.
 * A single shared AddressItemContent renders every type item.
 */
package address.picker

import androidx.compose.foundation.lazy.LazyListScope
import app.address6.AddressIntent
import app.address6.AddressUiStateHolder

class AddressTypeRowContent(private val state: AddressUiStateHolder, private val onSelect: (AddressIntent) -> Unit) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item(content = ItemComposables.iconItemLambda)
        val value = state.types
        val addressItemContent: AddressItemContent = AddressItemContent(value, state, onSelect)
        // With no key, items are identified by their index.
        lazyRow.items(count = value.size, key = null, contentType = ItemKeyLookup(value)) { index -> addressItemContent.Content(this, index) }
        lazyRow.item(content = ItemComposables.iconItemAltLambda)
    }
}
