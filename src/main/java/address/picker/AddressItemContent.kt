/*
 * Builds one item of the address type list from its index. It looks up the option, resolves its
 * title, marks it selected when its type equals the state's selected type, and renders it with a
 * click action that reports the option.
 */
package address.picker

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.address6.AddressIntent
import app.address6.AddressTypeOption
import app.address6.AddressUiStateHolder

class AddressItemContent(private val addresses: List<AddressTypeOption>, private val state: AddressUiStateHolder, private val onSelect: (AddressIntent) -> Unit) {
    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val addressTypeOption = addresses[index]
        val option = stringResource(addressTypeOption.titleRes)
        val value = state.selectedType
        val icon = AddressTypeIconState(addressTypeOption.iconRes, option, addressTypeOption.type == value?.type)
        // Keyed on onSelect and the option, so a new action object is made only when either
        // changes.
        val onClick = remember(onSelect, addressTypeOption) { AddressItemClickAction(onSelect, addressTypeOption) }
        addressActionRow(
            icon,
            option,
            onClick = onClick
        )
    }
}
