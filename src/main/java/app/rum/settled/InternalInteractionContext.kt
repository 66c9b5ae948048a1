package app.rum.settled

import messages.LoadingState.ActionType

/**
 * Represents a user interaction event with its timestamp and action type for internal metric calculations.
 *
 * @param viewId The identifier of the view the interaction belongs to
 * @param actionType The type of action that triggered the interaction (e.g., TAP, SWIPE, CLICK)
 * @param eventCreatedAtNanos The timestamp of the interaction event in nanoseconds
 */
internal data class InternalInteractionContext(
    val viewId: String,
    val actionType: ActionType,
    val eventCreatedAtNanos: Long,
)
