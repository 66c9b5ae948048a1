/*
 * A payload-free singleton StoryAction; as a data object, every reference is the same instance.
 */
package app.story

data object Loading : StoryAction
