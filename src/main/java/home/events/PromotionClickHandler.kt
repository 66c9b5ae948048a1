/*
 * Forwards a banner action's state to the promotion component's listener as
 * HomeAction.PromotionSelected.
 */
package home.events

import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import com.melvotec.consumer.feature.home.ui.adapter.PromotionComponent
import app.banner.BannerAction

class PromotionClickHandler(val component: PromotionComponent) : (BannerAction) -> Unit {
    override fun invoke(action: BannerAction) {
        val actionListener = component.actionListener
        // With no listener set, the action is dropped.
        actionListener?.invoke(HomeAction.PromotionSelected(action.state))
    }
}
