package com.melvotec.consumer.feature.story

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal class PlayerStopLambda(
    private val player: ExoPlayer,
    private val settings: StoryItem.VideoItem
) {

    // Restarts the player with the video of the given item
    operator fun invoke(scope: CoroutineScope) {
        player.stop()
        player.k()
        // The MediaItem is rebuilt from settings.url on every call, after stop() has halted the
        // previous media.
        player.o(MediaItem.fromUri(settings.url))
        player.f()
        player.g()
    }
}
