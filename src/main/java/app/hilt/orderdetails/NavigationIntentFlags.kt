/*
 * Adds flags so the launched activity starts a fresh task, clearing the existing one.
 */
package app.hilt.orderdetails

import android.content.Intent

class NavigationIntentFlags : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
    }
}
