/*
 * StoryAction wrapping one MdqReachedState; equality follows the wrapped state's fields.
 */
package app.story

data class MdqReached(val mdqReachedState: MdqReachedState) : StoryAction
