/*
 * Body of a DisposableEffect that ties a StoryLifecycleObserver, built from the shared float state
 * and the event callback, to the owner's lifecycle. Each run registers a new observer and returns
 * an ObserverDisposable that removes exactly that observer when the effect is disposed, so
 * observers do not pile up across reruns.
 */
package app.story

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import com.melvotec.consumer.feature.story.StoryEvent

internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val onDispose: (StoryEvent) -> Unit,
    private val state: MutableState<Float>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = StoryLifecycleObserver(state, onDispose)
        lifecycleOwner.lifecycle.addObserver(observer)
        return ObserverDisposable(lifecycleOwner, observer)
    }
}
