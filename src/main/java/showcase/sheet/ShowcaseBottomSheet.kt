/*
 * Bottom-sheet dialog for the showcase activity. Its layout binding is inflated when the dialog is
 * constructed and attached in onCreate. After that, the window is sized and a hidden-state
 * callback is registered on the sheet behavior.
 */
package showcase.sheet

import android.os.Bundle
import android.view.ViewGroup
import app.showcase.callbacks.ShowcaseEffectHandler
import app.ui.extensions.BottomSheetHiddenCallback
import binding3.LinearLayoutBinding
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import lambdas.ProductEventWrapper

internal class ShowcaseBottomSheet(
    activity: ShowcaseActivity,
    private val model: ShowcaseEffectHandler?
) : BottomSheetDialog(activity, 2132017702) {

    private var menuState: BottomSheetMenuState? = null
    private var itemWrapper: MenuItemHolder? = null

    private val binding = LinearLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Stretches the window to full width, with its height wrapping the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Makes dismiss slide the sheet away rather than closing the dialog at once.
        dismissWithAnimation = true
        behavior.addBottomSheetCallback(BottomSheetHiddenCallback(ProductEventWrapper(this, 1)))
    }
}
