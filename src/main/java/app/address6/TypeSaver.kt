/*
 * Writes the selected type's PlaceType value, or an empty string when none is selected.
 */
package app.address6

import androidx.compose.runtime.saveable.SaverScope

class TypeSaver : (SaverScope, AddressUiStateHolder) -> String {
    override fun invoke(scope: SaverScope, state: AddressUiStateHolder): String =
        state.selectedType?.type?.value ?: ""
}
