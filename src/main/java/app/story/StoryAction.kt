package app.story

/**
 * A change StoryViewModel applies to its StoryViewState, one object per kind of change.
 */
sealed interface StoryAction
