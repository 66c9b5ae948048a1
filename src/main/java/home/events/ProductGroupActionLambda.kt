/*
 * Runs one of three actions picked by branch, each casting target to the type it needs: a left
 * swipe for a ProductGroupComponent, a not-now choice for NavBarActivity, or Braze.u with a
 * String.
 */
package home.events

import com.braze.Braze
import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent
import com.melvotec.consumer.feature.navbar.NavBarActivity
import com.melvotec.consumer.feature.navbar.NotificationPermissionEvent

class ProductGroupActionLambda(val target: Any, val branch: Int) : () -> Any? {
    /**
     * Branch 0 swipes the product group left, branch 1 sends [NotificationPermissionEvent.NotNowSelected]
     * to the nav bar view model, any other branch hands the target string to Braze.
     */
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                val component: ProductGroupComponent = this.target as ProductGroupComponent
                // actionListener!! throws if no listener is set, and a missing swimlane name is
                // sent as an empty string.
                component.actionListener!!(
                    SwimlaneSwipeEvent(
                        ScrollDirection.LEFT,
                        component.state?.productPlacementTracking?.swimlaneName ?: ""
                    )
                )
                return Unit
            }

            1 -> {
                val activity: NavBarActivity = this.target as NavBarActivity
                activity.viewModel.onEvent(NotificationPermissionEvent.NotNowSelected)
                return Unit
            }

            else -> {
                // Only this branch returns something other than Unit: the result of Braze.u.
                return Braze.u(this.target as String)
            }
        }
    }
}
