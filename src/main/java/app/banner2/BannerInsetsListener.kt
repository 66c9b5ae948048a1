/*
 * Applies the top system-bar inset to the banner area. It stores the inset in the controller and
 * uses it as the compose view's minimum height. It also pads the toolbar's top by the inset,
 * except while a drag is in progress, when the top padding is zero. The insets are returned
 * unchanged.
 */
package app.banner2

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class BannerInsetsListener(
    private val controller: BannerSliderController,
    private val composeView: ComposeView
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val insetTop = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top

        controller.insetTop = insetTop

        composeView.minimumHeight = insetTop

        val paddingTop = if (controller.draggingState.value != null) 0 else controller.insetTop

        // Only the top padding changes; the other three sides are read back from the toolbar, so
        // they keep their current values.
        controller.binding.toolbar.setPadding(
            controller.binding.toolbar.paddingLeft,
            paddingTop,
            controller.binding.toolbar.paddingRight,
            controller.binding.toolbar.paddingBottom
        )

        return insets
    }
}
