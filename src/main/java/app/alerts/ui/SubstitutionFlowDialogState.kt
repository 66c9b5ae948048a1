/*
 * Holds whether the substitution dialog is visible and which product tiles it lists; by default it
 * is hidden and empty.
 */
package app.alerts.ui

import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public data class SubstitutionFlowDialogState(
    val isVisible: Boolean = false,
    val items: ImmutableList<ProductTileState> = persistentListOf(),
)
