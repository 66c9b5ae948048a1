/*
 * Wraps a feedback card's state so it can be used as an SduiComponent.
 */
package app.order.cards

import app.feedback.model.FeedbackCardState
import app.priratro.SduiComponent

public data class CardFeedbackState(
    val state: FeedbackCardState,
) : SduiComponent
