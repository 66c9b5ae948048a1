/*
 * Z_2 implementation whose dispose() calls a() on the wrapped ExoPlayer.
 */
package app.story

import androidx.media3.exoplayer.ExoPlayer
import h0.Z_2

class ExoPlayerDisposable(
    val player: ExoPlayer,
) : Z_2 {
    override fun dispose() {
        player.a()
    }
}
