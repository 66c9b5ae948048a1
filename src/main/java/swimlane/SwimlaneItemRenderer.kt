/*
 * Extension on J_2 that adds an item rendering a ProductSwimlane. The state, impression listener,
 * callbacks and modifier are forwarded unchanged, so this function keeps no state and handles no
 * events itself.
 */
package swimlane

import app.preload.ImpressionScrollListener
import app.product2.TrackingEvent
import app.swimlane.EnhancedSwimlaneState
import app.swimlane.ProductSwimlane
import G.J_2
import v0.l_2

/**
 * Adds a swimlane item to this lazy list scope.
 */
@Suppress("LongParameterList")
fun J_2.addSwimlaneItem(
    state: EnhancedSwimlaneState,
    impressionCapturer: ImpressionScrollListener,
    onSelect: (trackingEvent: TrackingEvent) -> Unit,
    onEdit: (targetUrl: String) -> Unit,
    onRemove: (swimlaneCode: String) -> Unit,
    onToggle: (isExpanded: Boolean) -> Unit,
    modifier: l_2,
) {
    // The callbacks are passed straight through, so selection, edit, toggle and remove are all
    // handled by the caller.
    item {
        ProductSwimlane(
            state = state,
            impressionCapturer = impressionCapturer,
            onSelect = onSelect,
            onEdit = onEdit,
            onToggle = onToggle,
            onRemove = onRemove,
            modifier = modifier,
        )
    }
}
