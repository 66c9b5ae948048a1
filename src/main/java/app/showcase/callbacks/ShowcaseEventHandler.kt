package app.showcase.callbacks

import android.widget.Toast
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.component.toolbar.ToolbarAction
import com.melvotec.consumer.feature.category.CategoryDetailEvent
import com.melvotec.consumer.feature.category.CategoryFragment
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import app.waitlist.DialogAction
import kotlin.NoWhenBranchMatchedException
import navigation.RouteOptions
import splash.SplashActivity

/**
 * Kind 0 toasts dialog actions, kind 1 navigates away from the splash screen, and any other kind
 * forwards toolbar back clicks.
 */
internal class ShowcaseEventHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                val event = value as DialogAction
                val message: String? = when {
                    event == DialogAction.Closed -> "Dialog closed"
                    event == DialogAction.ActionSelected -> "Dialog action selected"
                    event == DialogAction.SecondarySelected -> "Dialog secondary button selected"
                    // Other shows no toast, and any action not listed here throws.
                    event is DialogAction.Other -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val fragment = target as SplashActivity
                val route = value as Route
                // A modal route opens over the splash screen, which stays open; any other route
                // replaces it.
                if (route == Route.Modal) {
                    route.navigate(fragment, RouteOptions(0))
                } else {
                    route.navigate(fragment, RouteOptions(0))
                    fragment.finish()
                }
                // Runs after both branches, so the same transition pair is used whether or not the
                // activity finishes.
                fragment.overridePendingTransition(2130772015, 2130772016)
            }
            else -> {
                val fragment = target as CategoryFragment
                val event = value as ToolbarAction
                // Only back clicks are forwarded; other toolbar actions are ignored.
                if (event == ToolbarAction.BackClicked) {
                    fragment.categoryViewModel.onEvent(CategoryDetailEvent.BackClicked)
                }
            }
        }
    }
}
