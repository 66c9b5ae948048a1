package app.feature.referfriend

/**
 * Carries the message to share; ActionTracker sends no event for it.
 */
internal data class MessageSharingRequested(val message: ReferenceMessage) : ScreenResult
