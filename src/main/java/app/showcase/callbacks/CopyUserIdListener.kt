/*
 * Click listener that puts the given user id on the system clipboard as a plain-text clip labelled
 * "User ID". It then shows a long toast confirming the copy, on every click.
 */
package app.showcase.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.melvotec.consumer.feature.showcase.DebugScreenActivity

internal class CopyUserIdListener(
    private val activity: DebugScreenActivity,
    private val userId: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("User ID", userId)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, "User ID copied", Toast.LENGTH_LONG).show()
    }
}
