/*
 * A singleton StoryAction with no data, so all uses compare equal.
 */
package app.story

data object MdqDismissed : StoryAction
