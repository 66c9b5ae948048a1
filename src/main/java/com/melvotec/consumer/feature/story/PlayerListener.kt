/*
 * Mirrors player callbacks into the screen's Compose flags and story events.
 */
package com.melvotec.consumer.feature.story

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerListener(
    private val errorState: MutableState<Boolean>,
    private val bufferingState: MutableState<Boolean>,
    private val onEvent: (StoryEvent) -> Unit
) : Player.Listener {
    override fun q(state: Int) {
        // Recomputed on each state change, so moving from buffering to any other state clears the
        // flag; an ended state also sends VideoCompleted.
        bufferingState.value = state == Player.STATE_BUFFERING
        when (state) {
            Player.STATE_ENDED -> {
                onEvent(StoryEvent.VideoCompleted())
            }

            else -> {
                // NO-OP
            }
        }
    }

    override fun b0(error: PlaybackException?) {
        // Passing null clears the error flag.
        errorState.value = error != null
    }
}
