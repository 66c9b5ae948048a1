/*
 * Exposes the voucher list as an index function that reads the item and always returns null.
 */
package app.ui.callbacks2

class VoucherListAccessor(val items: ArrayList<VoucherUiModel>) : (Int) -> Any? { override fun invoke(index: Int): Any? { items[index]; return null } }
