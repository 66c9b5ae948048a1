/*
 * Turns a selected manage-list item into a view-model event: the FAQ and cancel-membership ids
 * become screen events, and every other ManageItemId is ignored.
 */
package app.subscription.screen

import com.melvotec.consumer.feature.zenterio.v2.ScreenEvent
import com.melvotec.consumer.feature.zenterio.v2.ZenteRioViewModel
import app.ui.hilt.ManageItemId

internal class ItemActionHandler(
    private val viewModel: ZenteRioViewModel,
) : (ManageItemId) -> Unit {
    override fun invoke(itemId: ManageItemId) {
        when (itemId) {
            ManageItemId.FAQ -> viewModel.onEvent(ScreenEvent.OnFaqClick)
            ManageItemId.CANCEL_MEMBERSHIP -> viewModel.onEvent(ScreenEvent.OnCancelMembershipClick)
            else -> Unit
        }
    }
}
