/*
 * Immutable row data drawn by SelectableItem, where every field has a default.
 */
package app.card.ui

data class PaymentItemState(val id: Int = 0, val title: String = "", val subtitle: String? = null, val iconUrl: String = "", val isSelected: Boolean = false, val isExpired: Boolean = false, val showArrow: Boolean = true)
