package app.story

import com.melvotec.consumer.feature.story.StoryEvent
import com.melvotec.consumer.feature.subscriptioncancel.reasons.ReasonsEvent
import com.melvotec.consumer.feature.subscriptioncancel.reasons.SubscriptionCancelReasonsActivity
import app.product2.TrackingEvent

// Kind 0 forwards a product tile action to a story event handler; any other kind handles the back press of the reasons screen
class ActionHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 needs a (StoryEvent) -> Unit target and a TrackingEvent argument, or the
                // casts throw ClassCastException.
                val function = target as (StoryEvent) -> Unit
                val action = p1 as TrackingEvent
                function(StoryEvent.OnProductTileAction(action))
            }

            else -> {
                // Every kind other than 0 lands here, so the target must be the reasons activity.
                val activity = target as SubscriptionCancelReasonsActivity
                activity.viewModel.value.onEvent(ReasonsEvent.BackPressed)
            }
        }
    }
}
