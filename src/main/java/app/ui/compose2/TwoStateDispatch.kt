/*
 * No-argument handler that sends the send-for-review event and then the product CTA event, in that
 * order.
 */
package app.ui.compose2

import app.support.events.ProductReviewEvent

class TwoStateDispatch(
    private val block: (ProductReviewEvent) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        block(ProductReviewEvent.ProductReviewSendForReview)
        block(ProductReviewEvent.ProductReviewOnProductCta)
    }
}
