/*
 * Holds what an out-of-stock view needs: an inventory checked state, its products, an empty-list
 * message and a dismiss callback. Every field has a default.
 */
package app.outofstock

import app.agecheck.CheckedState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class OutOfStockState(
    val inventory: CheckedState = CheckedState(false),
    val products: ImmutableList<OutOfStockProduct> = persistentListOf(),
    val emptyMessage: String = "",
    val onDismiss: () -> Unit = {},
)
