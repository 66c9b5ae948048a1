/*
 * Times how long the pager's current page stays in view. Each invoke records the page index and
 * start time, registers a LifecycleStopObserver that reports (index, start, end) once on stop, and
 * passes the same flag, observer and callback to the returned ImpressionDisposable.
 */
package app.banner2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class LifecycleEffectFactory(
    private val stateHolder: PagerState,
    private val lifecycleOwner: LifecycleOwner,
    private val onDispose: (Int, Long, Long) -> Unit,
) : DisposableEffectScope.() -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The index is read once when the effect starts, so the page reported later is this one
        // even if the pager has moved on.
        val dwellIndex = stateHolder.currentPage
        val viewStart = System.currentTimeMillis()
        // This flag is shared with the observer and the disposable. It starts true so the first
        // stop is reported, and clearing it blocks repeats until ON_START sets it again.
        val active = Ref.BooleanRef()
        active.element = true

        val observer = LifecycleStopObserver(active, onDispose, dwellIndex, viewStart)
        lifecycleOwner.lifecycle.addObserver(observer)

        return ImpressionDisposable(
            lifecycleOwner = lifecycleOwner,
            observer = observer,
            active = active,
            onStopped = onDispose,
            index = dwellIndex,
            startTime = viewStart,
        )
    }
}
