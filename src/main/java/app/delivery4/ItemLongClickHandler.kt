/*
 * Link listener that ignores the clicked annotation and always passes
 * CheckoutEvent.RightsOfWithdrawalClicked to the callback.
 */
package app.delivery4

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.checkout.delivery.CheckoutEvent

/**
 * 撤回権リンククリックリスナー
 */
class ItemLongClickHandler(
    val callback: (CheckoutEvent) -> Unit
) : LinkInteractionListener {
    override fun onClick(annotation: LinkAnnotation) {
        callback.invoke(CheckoutEvent.RightsOfWithdrawalClicked)
    }
}
