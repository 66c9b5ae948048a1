/*
 * Reacts to events for two owners chosen by kind. Kind 0 turns dialog actions from the showcase
 * activity into toast messages. Any other kind forwards toolbar back clicks to the category
 * fragment's view model. The casts on target and value rely on the pairing given at construction.
 */
package app.showcase.callbacks

import android.widget.Toast
import com.melvotec.consumer.component.toolbar.ToolbarAction
import com.melvotec.consumer.feature.category.CategoryDetailEvent
import com.melvotec.consumer.feature.category.CategoryFragment
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import app.waitlist.DialogAction
import kotlin.NoWhenBranchMatchedException

internal class ShowcaseEventHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                val event = value as DialogAction
                // Closed, ActionSelected and SecondarySelected each give a message. An Other
                // action gives null, so no toast is shown.
                val message: String? = when {
                    event == DialogAction.Closed -> "Dialog closed"
                    event == DialogAction.ActionSelected -> "Dialog action selected"
                    event == DialogAction.SecondarySelected -> "Dialog secondary button selected"
                    event is DialogAction.Other -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val fragment = target as CategoryFragment
                val event = value as ToolbarAction
                // Toolbar actions other than BackClicked are ignored.
                if (event == ToolbarAction.BackClicked) {
                    fragment.categoryViewModel.onEvent(CategoryDetailEvent.BackClicked)
                }
            }
        }
    }
}
