/*
 * Holds the form's building-type choice as Compose state beside the fixed list of options,
 * saveable as one string.
 */
package app.address6

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class AddressUiStateHolder(
    selectedType: AddressTypeOption? = null
) {
    val types: ImmutableList<AddressTypeOption> = listOf(
        AddressTypeOption.Apartment,
        AddressTypeOption.House,
        AddressTypeOption.Office,
        AddressTypeOption.Outdoors,
        AddressTypeOption.Other,
    ).toImmutableList()

    /**
     * Writes go through this state so that readers recompose; selectedType only reads it.
     */
    val selected: MutableState<AddressTypeOption?> = mutableStateOf(selectedType)

    val selectedType: AddressTypeOption?
        get() = selected.value

    companion object {
        /**
         * Only the selected type survives saving; TypeSaver writes it and AddressSerializers reads
         * it back.
         */
        val SAVER = Saver<AddressUiStateHolder, String>(
            TypeSaver(),
            AddressSerializers(),
        )
    }
}
