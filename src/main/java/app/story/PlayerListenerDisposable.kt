/*
 * On dispose, passes the stored listener to player.x; it has to be the instance that was given to
 * u.
 */
package app.story

import androidx.media3.exoplayer.ExoPlayer
import h0.Z_2

class PlayerListenerDisposable(
    val player: ExoPlayer,
    val listener: com.melvotec.consumer.feature.story.PlayerListener,
) : Z_2 {
    override fun dispose() {
        player.x(listener)
    }
}
