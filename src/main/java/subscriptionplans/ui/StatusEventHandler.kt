package subscriptionplans.ui

import app.ui2.ButtonClickEvent
import com.melvotec.consumer.feature.subscriptionplans.PaymentEvent

/** Maps the dialog's button events to plan events. */
class StatusEventHandler(
    private val delegate: (PaymentEvent) -> Unit,
) : (ButtonClickEvent) -> Unit {
    /**
     * Only the primary button reaches the delegate. Secondary clicks are consumed here with no
     * plan event.
     */
    override fun invoke(event: ButtonClickEvent) {
        when (event) {
            is ButtonClickEvent.PrimaryButtonClick -> {
                // The primary button confirms the alert.
                delegate(PaymentEvent.AlertCtaClickedEvent)
            }

            is ButtonClickEvent.SecondaryButtonClick -> {
                // The secondary button sends no event.
            }
        }
    }
}
