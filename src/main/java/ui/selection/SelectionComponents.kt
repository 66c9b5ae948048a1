/*
 * Builds a vertical drag slider bound to a LazyListState and optionally layers it over list
 * content. SelectionSlider wraps the style's limits, enabled flag and mode in updated state,
 * derives a chain of states from the list state, and passes them with a shared drag flag and
 * offset into one remembered SelectionHandler that DraggableContainer drives. SelectionContainer
 * shows the content alone when the style is disabled and otherwise stacks the slider over it in a
 * Box.
 */
package ui.selection

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import draggable.DraggableContainer
import slider.SelectionAnchor
import slider.SelectionBounds
import slider.SelectionDelta
import slider.SelectionDragState
import slider.SelectionHandler
import slider.SelectionPosition
import slider.SelectionThreshold
import slider.SelectionValue

@Composable
fun SelectionSlider(
    state: LazyListState,
    modifier: Modifier = Modifier,
    sliderStyle: DragConfig,
) {
    // The remembered objects below capture these State holders only once, so reading them later
    // picks up new style values without rebuilding the handler.
    val minValue = rememberUpdatedState(sliderStyle.minValue)
    val maxValue = rememberUpdatedState(sliderStyle.maxValue)
    val isEnabled = rememberUpdatedState(sliderStyle.isEnabled)
    val selectionMode = rememberUpdatedState(sliderStyle.selectionMode)
    val coroutineScope = rememberCoroutineScope()
    // These remember calls take no key, so the derived states and the handler keep the first
    // LazyListState passed even if a different one arrives on recomposition.
    val value = remember { derivedStateOf(SelectionValue(state)) }

    val isDragging = remember { mutableStateOf(false) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val threshold = remember { derivedStateOf(SelectionPosition(state)) }
    val thresholdDeltaDp = remember { derivedStateOf(SelectionDelta(threshold, state)) }
    // Each derived state reads the ones declared above it, so the declarations must stay in this
    // order.
    val selectionThreshold = remember { derivedStateOf(SelectionThreshold(state, threshold, thresholdDeltaDp)) }
    val dragBounds = remember { derivedStateOf(SelectionBounds(selectionThreshold, minValue, maxValue)) }

    val anchor = remember { derivedStateOf(SelectionAnchor(state, threshold, selectionThreshold, minValue, value)) }
    val gestureDetector = remember { derivedStateOf(SelectionDragState(state, isDragging, isEnabled)) }
    // The handler shares isDragging and dragOffset with the derived states, so a drag updates the
    // same holders they read.
    val handler = remember {
        SelectionHandler(
            dragBounds = dragBounds,
            anchor = anchor,
            gestureDetector = gestureDetector,
            isDragging = isDragging,
            dragOffset = dragOffset,
            selectionThreshold = selectionThreshold,
            threshold = threshold,
            selectionMode = selectionMode,
            value = value,
            currentStep = minValue,
            state = state,
            coroutineScope = coroutineScope,
        )
    }

    DraggableContainer(
        orientation = Orientation.Vertical,
        handler = handler,
        modifier = modifier,
        sliderStyle = sliderStyle,
    )
}

@Composable
fun SelectionContainer(
    state: LazyListState,
    modifier: Modifier = Modifier,
    sliderStyle: DragConfig,
    content: @Composable () -> Unit,
) {
    // In this case no Box is created and the modifier is not applied.
    if (!sliderStyle.enabled) {
        content()
        return
    }

    Box(modifier = modifier) {
        content()

        // Declared after content so it draws above it in the Box, and it takes no modifier of its
        // own.
        SelectionSlider(
            state = state,
            sliderStyle = sliderStyle,
        )
    }
}
