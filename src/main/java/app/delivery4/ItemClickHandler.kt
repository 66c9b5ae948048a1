/*
 * Link listener that ignores which annotation was clicked and always passes
 * CheckoutEvent.PrivacyClicked to the callback.
 */
package app.delivery4

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import app.checkout.delivery.CheckoutEvent

/**
 * プライバシーポリシークリックリスナー
 */
class ItemClickHandler(
    val callback: (CheckoutEvent) -> Unit
) : LinkInteractionListener {
    override fun onClick(annotation: LinkAnnotation) {
        callback.invoke(CheckoutEvent.PrivacyClicked)
    }
}
