/*
 * StoryAction wrapping a whole StoryViewState, compared by that state's fields.
 */
package app.story

data class ProductCountSynced(val updatedState: StoryViewState) : StoryAction
