package app.subscription.tracking

import com.melvotec.consumer.feature.subscriptionplans.CardPaymentDialog
import app.flow2.collectEach

internal class ActionObserver(private val fragment: CardPaymentDialog) {
    suspend operator fun invoke() {
        fragment
            .componentData
            ?.componentActionFlow
            ?.collectEach {
                // Actions arriving while cardComponent is null are skipped, not queued.
                fragment.cardComponent?.handleAction(it, fragment.requireActivity())
            }
    }
}
