/*
 * Applies a new value to one of two owners. For the category fragment, it creates the pager
 * adapter once from the first content state and redraws the Compose header on every state. It
 * moves the pager to the selected tab only when the pager is not already there. The fragment's
 * initialized flag is false while setCurrentItem runs and is set back to true afterwards, so any
 * page-change callback fired during that call sees it false.
 */
package app.showcase.callbacks

import actiondialog.ActionDialogEvent
import android.widget.Toast
import androidx.compose.runtime.internal.composableLambdaInstance
import categoryui.CategoryHeaderContent
import app.category.CategoryPagerAdapter
import com.melvotec.consumer.feature.category.CategoryFragment
import com.melvotec.consumer.feature.category.CategoryViewState
import com.melvotec.consumer.feature.showcase.ShowcaseActivity
import kotlin.NoWhenBranchMatchedException

/**
 * Kind 0 toasts dialog events, and any other kind renders category content (the splash animation
 * is played by SplashStateRenderer).
 */
internal class ShowcaseStateHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = target as ShowcaseActivity
                val event = value as ActionDialogEvent
                val message: String? = when (event) {
                    is ActionDialogEvent.ActionSelected -> "Dialog action ${event.action}"
                    ActionDialogEvent.Closed -> "Dialog closed"
                    else -> throw NoWhenBranchMatchedException()
                }
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val fragment = target as CategoryFragment
                val state = value as CategoryViewState
                val viewState = state as? CategoryViewState.Content
                // Only the Content state is handled; any other CategoryViewState throws.
                if (viewState == null) {
                    throw NoWhenBranchMatchedException()
                } else {
                    val tabs = viewState
                    // The adapter is built once, from the first Content state, and later states
                    // with different sub-categories do not rebuild it.
                    if (fragment.adapter == null) {
                        // Only the sub-category ids are passed on, copied into a new ArrayList for
                        // the adapter.
                        val breadcrumbs = tabs.subCategories.map { it.id }
                        val levels = tabs.parentCategory
                        fragment.adapter = CategoryPagerAdapter(
                            fragment,
                            ArrayList(breadcrumbs),
                            levels,
                            tabs.label,
                            tabs.enabled
                        )
                        fragment.binding.viewPager.adapter = fragment.adapter
                    }
                    val binding5 = fragment.binding
                    // The header content is set again with the current state on every call.
                    binding5.composeView.setContent(composableLambdaInstance(1948627501, true, CategoryHeaderContent(tabs, fragment)))
                    val currentItem = fragment.binding.viewPager.currentItem
                    val targetIndex = tabs.selectedIndex
                    if (currentItem != targetIndex) {
                        // For example, moving from page 1 to page 6 gives a difference of 5, so
                        // the scroll is instant even if the state asked for smooth scrolling. A
                        // move of 3 pages or fewer keeps the state's choice.
                        val diff = Math.abs(fragment.binding.viewPager.currentItem - targetIndex)
                        var smoothScroll = tabs.smoothScroll
                        if (diff > 3) smoothScroll = false
                        fragment.initialized = false
                        fragment.binding.viewPager.setCurrentItem(targetIndex, smoothScroll)
                        fragment.initialized = true
                    }
                }
            }
        }
    }
}
