/*
 * Creates a d_2 view bound to the player, with no controller and zoom resize mode.
 */
package app.story

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.d_2

class PlayerViewFactory(
    val player: ExoPlayer,
    val context: Context,
) : Function1<Context, d_2> {
    /**
     * Uses the constructor's context; the Context argument is not read.
     */
    override fun invoke(it: Context): d_2 = d_2(context).apply {
        setPlayer(this@PlayerViewFactory.player)
        setUseController(false)
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
    }
}
