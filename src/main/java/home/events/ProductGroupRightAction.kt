/*
 * Sends a right-swipe SwimlaneSwipeEvent to the product group's action listener, mirroring branch
 * 0 of ProductGroupActionLambda.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.ProductGroupComponent

class ProductGroupRightAction(val component: ProductGroupComponent) : () -> Unit {
    /**
     * Swipes the product group right.
     */
    override fun invoke() {
        val component: ProductGroupComponent = this.component
        // Throws if actionListener is null, and missing tracking data gives an empty name.
        component.actionListener!!(
            SwimlaneSwipeEvent(
                ScrollDirection.RIGHT,
                component.state?.productPlacementTracking?.swimlaneName ?: ""
            )
        )
    }
}
