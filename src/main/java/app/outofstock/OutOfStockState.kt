package app.outofstock

import app.agecheck.CheckedState as InventoryDataState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so an empty state with a no-op dismiss is possible.
 */
class OutOfStockState(
    val inventory: InventoryDataState = InventoryDataState(false),
    val products: ImmutableList<OutOfStockProduct> = persistentListOf(),
    val emptyMessage: String = "",
    val onDismiss: () -> Unit = {},
)
