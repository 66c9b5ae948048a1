/*
 * A DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package app.agecheck

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
