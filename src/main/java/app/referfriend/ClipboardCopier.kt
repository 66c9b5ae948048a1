/*
 * Copies a string to the system clipboard as a plain-text clip labelled voucherCode, behind the
 * ClipboardWriter interface.
 */
package app.referfriend

import android.content.ClipData
import android.content.ClipboardManager

class ClipboardCopier(
    private val clipboard: ClipboardManager
): ClipboardWriter {

    override fun copy(text: String) {
        val clip = ClipData.newPlainText(
            "voucherCode",
            text
        )
        clipboard.setPrimaryClip(clip)
    }
}
