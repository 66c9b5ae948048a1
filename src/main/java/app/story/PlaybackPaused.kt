/*
 * StoryAction carrying one flag; true and false instances compare unequal.
 */
package app.story

data class PlaybackPaused(val isPaused: Boolean) : StoryAction
