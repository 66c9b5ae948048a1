/*
 * Disposal result that removes the given observer from the owner's lifecycle when the Compose
 * effect leaves composition or restarts.
 */
package app.story

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: StoryLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
