package slider

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The derived values of the list's drag scrollbar (ui.selection.SelectionSlider), all as shares of
// the list (0..1): the list's items are the unit, a partly shown item counts by its shown part.

/** How far the list is scrolled: the fractional index of the first visible item over the item count. */
class SelectionValue(private val state: LazyListState) : () -> Float {
    override fun invoke(): Float {
        val info = state.layoutInfo
        val first = info.visibleItemsInfo.firstOrNull() ?: return 0f
        if (info.totalItemsCount == 0) return 0f
        val inFirst = if (first.size > 0) state.firstVisibleItemScrollOffset.toFloat() / first.size else 0f
        return (state.firstVisibleItemIndex + inFirst) / info.totalItemsCount
    }
}

/** The share of the list on screen. */
class SelectionPosition(private val state: LazyListState) : () -> Float {
    override fun invoke(): Float {
        val info = state.layoutInfo
        if (info.totalItemsCount == 0) return 1f
        val viewport = info.viewportEndOffset - info.viewportStartOffset
        val shown = info.visibleItemsInfo.sumOf { item ->
            val start = maxOf(item.offset, info.viewportStartOffset)
            val end = minOf(item.offset + item.size, info.viewportEndOffset)
            if (item.size > 0 && viewport > 0) (end - start).coerceAtLeast(0).toDouble() / item.size else 0.0
        }
        return (shown / info.totalItemsCount).toFloat().coerceIn(0f, 1f)
    }
}

/** The share of the list off screen: how far it can scroll. */
class SelectionDelta(private val threshold: State<Float>, private val state: LazyListState) : () -> Float {
    override fun invoke(): Float = if (state.layoutInfo.totalItemsCount == 0) 0f else 1f - threshold.value
}

/** The thumb's length before bounds: the share on screen, none when nothing can scroll. */
class SelectionThreshold(
    private val state: LazyListState,
    private val threshold: State<Float>,
    private val delta: State<Float>,
) : () -> Float {
    override fun invoke(): Float =
        if (delta.value <= 0f || !(state.canScrollForward || state.canScrollBackward)) 0f else threshold.value
}

/** The thumb's length within [minValue, maxValue] of the track; 0 (no thumb) stays 0. */
class SelectionBounds(
    private val selectionThreshold: State<Float>,
    private val minValue: State<Float>,
    private val maxValue: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val length = selectionThreshold.value
        return if (length <= 0f) 0f else length.coerceIn(minValue.value, maxValue.value)
    }
}

/** Where the thumb starts on the track: the scroll share mapped onto the track the thumb can travel. */
class SelectionAnchor(
    private val state: LazyListState,
    private val threshold: State<Float>,
    private val selectionThreshold: State<Float>,
    private val minValue: State<Float>,
    private val value: State<Float>,
) : () -> Float {
    override fun invoke(): Float {
        val range = 1f - threshold.value
        if (range <= 0f || state.layoutInfo.totalItemsCount == 0) return 0f
        val length = maxOf(selectionThreshold.value, minValue.value)
        return (value.value / range).coerceIn(0f, 1f) * (1f - length)
    }
}

/** Whether the thumb takes drags: enabled and the list has items, or a drag is going on. */
class SelectionDragState(
    private val state: LazyListState,
    private val isDragging: State<Boolean>,
    private val isEnabled: State<Boolean>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        isEnabled.value && (isDragging.value || state.layoutInfo.totalItemsCount > 0)
}

/**
 * Turns presses and drags on the track (positions as shares of the track) into scrolling: the
 * thumb follows the finger and the list scrolls to the matching item.
 */
class SelectionHandler(
    val dragBounds: State<Float>,
    val anchor: State<Float>,
    val gestureDetector: State<Boolean>,
    val isDragging: MutableState<Boolean>,
    val dragOffset: MutableFloatState,
    val selectionThreshold: State<Float>,
    val threshold: State<Float>,
    val selectionMode: State<Boolean>,
    val value: State<Float>,
    val currentStep: State<Float>,
    val state: LazyListState,
    val coroutineScope: CoroutineScope,
) {
    /** The thumb's start on the track: the finger's place while dragging, else the list's. */
    val thumbOffset: Float get() = if (isDragging.value) dragOffset.floatValue else anchor.value

    val thumbLength: Float get() = dragBounds.value

    fun onDragStart(position: Float) {
        if (!gestureDetector.value || thumbLength <= 0f) return
        val offset = anchor.value
        val onThumb = position in offset..(offset + thumbLength)
        if (!onThumb && !selectionMode.value) return
        isDragging.value = true
        dragOffset.floatValue = if (onThumb) offset else (position - thumbLength / 2)
        scrollToThumb()
    }

    fun onDrag(delta: Float) {
        if (!isDragging.value) return
        dragOffset.floatValue += delta
        scrollToThumb()
    }

    fun onDragEnd() {
        isDragging.value = false
    }

    private fun scrollToThumb() {
        val travel = 1f - maxOf(thumbLength, currentStep.value)
        dragOffset.floatValue = dragOffset.floatValue.coerceIn(0f, travel.coerceAtLeast(0f))
        val share = if (travel > 0f) dragOffset.floatValue / travel else 0f
        val total = state.layoutInfo.totalItemsCount
        val scrollable = (1f - threshold.value) * total
        val target = share * scrollable
        coroutineScope.launch {
            state.scrollToItem(target.toInt().coerceIn(0, maxOf(total - 1, 0)))
        }
    }
}
