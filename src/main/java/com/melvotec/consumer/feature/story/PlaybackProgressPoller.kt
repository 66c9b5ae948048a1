/*
 * Starts or pauses a player from two flags fixed at construction, then streams playback progress.
 * With shouldPlay true and isPaused false it calls g() and polls duration and Y() every 50 ms;
 * otherwise it pauses the player and returns at once.
 */
package com.melvotec.consumer.feature.story

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class PlaybackProgressPoller(
    private val shouldPlay: Boolean,
    private val isPaused: Boolean,
    private val player: ExoPlayer,
    private val onProgress: (Float) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val shouldStreamProgress = shouldPlay && !isPaused
        if (shouldStreamProgress) {
            player.g()
        } else {
            if (isPaused) {
                player.pause()
            } else {
                player.pause()
            }
        }

        // Reports the playback progress every 50 ms until cancelled
        while (shouldStreamProgress) {
            val duration = player.duration
            val position = player.Y()
            // An unknown or zero duration skips the report; a position of 3000 ms in 12000 ms
            // gives 0.25.
            if (duration > 0L) {
                val progress =
                    (position.toFloat() / duration).coerceIn(0f, 1f)
                onProgress(progress)
            }
            delay(50)
        }
    }
}
