/*
 * Disposable effect that returns a PlayerReleaseDisposable wrapping the given ExoPlayer and does
 * nothing else when the effect starts.
 */
package app.banner2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class PlayerEffectFactory(
    private val player: ExoPlayer,
) : DisposableEffectScope.() -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        PlayerReleaseDisposable(player)
}
