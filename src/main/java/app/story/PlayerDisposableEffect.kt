/*
 * Builds a PlayerListener from the index states and slide-finished callback, passes it to
 * player.u, and returns a disposable for it.
 */
package app.story

import androidx.media3.exoplayer.ExoPlayer
import h0.D0_2
import h0.Z_2
import h0.a0_2

class PlayerDisposableEffect(
    val player: ExoPlayer,
    val storyIndexState: D0_2<Int>,
    val onSlideFinished: (Int) -> Unit,
    val slideIndexState: D0_2<Map<String, Int>>,
) : Function1<a0_2, Z_2> {
    override fun invoke(it: a0_2): Z_2 {
        val listener = com.melvotec.consumer.feature.story.PlayerListener(
            storyIndexState = storyIndexState,
            slideIndexState = slideIndexState,
            onSlideFinished = onSlideFinished,
        )
        player.u(listener)
        // The disposable keeps this exact instance, so x receives the same listener that u got.
        return PlayerListenerDisposable(player, listener)
    }
}
