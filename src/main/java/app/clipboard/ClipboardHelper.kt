package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager

/**
 * Copies an order's number to the system clipboard (the order details' copy action).
 */
class ClipboardHelper(private val clipboard: ClipboardManager) {

    fun copyOrderNumber(orderNumber: String) {
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNumber", orderNumber))
    }
}
