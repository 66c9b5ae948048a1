/*
 * Wraps a callback so it runs only when a bottom sheet reaches the hidden state; sliding and every
 * other state change are ignored.
 */
package app.ui.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHiddenCallback(private val onHidden: () -> Unit) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            onHidden()
        }
    }
}
