/*
 * Copies the receiver's color into the Compose long state, writing only when the value differs.
 */
package app.action2

import androidx.compose.runtime.MutableLongState
import app.sync.SyncColor

suspend fun SyncColor.colorSyncAction(colorState: MutableLongState) {

    val targetColor = this.color
    val current = colorState.longValue

    if (current != targetColor) {
        colorState.longValue = targetColor
    }

}
