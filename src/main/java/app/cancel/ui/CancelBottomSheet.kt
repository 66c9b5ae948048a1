/*
 * Hosts Compose content inside a Material bottom sheet dialog styled with BadgeDetailBottomSheet.
 * The sheet holds the caller's event listener and a mutable BadgeState, so composed content and
 * listeners reach both through the sheet.
 */
package app.cancel.ui

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import app.R
import app.badge.BadgeState
import badges.BadgesFragmentEventLambda
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelBottomSheet(context: Context, val listener: BadgesFragmentEventLambda) : BottomSheetDialog(context, R.style.BadgeDetailBottomSheet) {
    /**
     * Starts as an empty BadgeState; callers replace value, and composables reading it recompose.
     */
    val state = mutableStateOf(BadgeState("", "", "", "", "", "", 0, 0, ""))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val composeView = ComposeView(context)
        composeView.setContent {
            // Passes the dialog itself, giving the content access to state, listener and dismiss.
            CancelSheetContent(this)
        }
        setContentView(composeView)
        // The sheet slides away when dismissed
        dismissWithAnimation = true
    }
}
