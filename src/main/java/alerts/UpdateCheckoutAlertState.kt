package alerts

import app.product2.TrackingEvent

/**
 * The tile action handler of the unavailable-products dialog (ProductImpressionDialogFragment,
 * branch 1): its tiles only show the products the checkout can't deliver; the dialog's buttons
 * keep, remove or refresh them, so a tile's own action is dropped.
 */
class UpdateCheckoutAlertState(private val branch: Int) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) = Unit
}
