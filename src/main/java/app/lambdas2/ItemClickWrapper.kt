package app.lambdas2

import app.product2.TrackingEvent
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesAction

/**
 * Forwards a product tile event to [onAction] as [SubstitutesAction.HandleProductTile].
 */
internal class ItemClickWrapper(
    private val onAction: (SubstitutesAction) -> Unit,
) : Function1<TrackingEvent, Unit> {
    /**
     * Every event is forwarded unchanged; no event type is filtered out here.
     */
    override fun invoke(event: TrackingEvent) {
        onAction(SubstitutesAction.HandleProductTile(event))
    }
}
