/*
 * Bottom sheet dialog whose whole view is a ComposeView. The ComposeView shows DealsComposeAction
 * with this fragment passed in, under a transparent sheet theme.
 */
package app.banner2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PreferencesReminderSheet2 : BottomSheetDialogFragment() {
    override fun getTheme() = R.style.TransparentBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Composition is disposed when the view tree's lifecycle owner is destroyed. For a
            // fragment, that owner follows the view lifecycle, not the fragment's own lifecycle.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                app.deals.ui.DealsComposeAction(this@PreferencesReminderSheet2)
            }
        }
    }
}
