/*
 * One function object with two behaviours, chosen by kind, which depends on the secondary
 * constructor used. Kind 0 reads a preview swimlane's visible indices and visibility percentage.
 * It reports them, with the swimlane's items and whether hero and preview tiles exist, to the
 * callback the state holds at call time. Kind 1 treats its arguments as a Composer and an Int and
 * renders CancelOrderContent with the stored modifier and click handler.
 */
package home.events

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.order.CancelOrderContent
import com.melvotec.consumer.feature.home.Section

class ViewportLambda private constructor(
    val kind: Int,
    val item: Any,
    val callback: Any,
) : (Any?, Any?) -> Any {
    /**
     * Kind 0 stores the swimlane as item and the state holder as callback.
     */
    constructor(
        item: Section.Swimlane.PreviewSwimlane,
        callbackState: MutableState<(VisibleIndicesChangedEvent) -> Unit>,
    ) : this(0, item, callbackState)

    // The first argument is ignored
    constructor(
        marker: Int,
        clickHandler: () -> Unit,
        modifier: Modifier,
    ) : this(1, modifier, clickHandler)

    /**
     * Arguments arrive untyped and each branch casts them, so a mismatched call throws
     * ClassCastException.
     */
    override fun invoke(indices: Any?, percentage: Any?): Any = when (kind) {
        0 -> {
            val previewSwimlane = item as Section.Swimlane.PreviewSwimlane
            val callbackState = callback as MutableState<(VisibleIndicesChangedEvent) -> Unit>
            val indicesList = indices as List<Int>
            val doublePercentage = percentage as Double
            val state = previewSwimlane.state
            callbackState.value.invoke(
                VisibleIndicesChangedEvent(
                    doublePercentage,
                    state.items,
                    indicesList,
                    state.heroTile != null,
                    state.previewTile != null,
                ),
            )
        }
        else -> {
            val modifier = item as Modifier
            val clickHandler = callback as () -> Unit
            val composer = indices as Composer
            // The Int is only cast, never used.
            percentage as Int
            CancelOrderContent(updateChangedFlags(1), composer, clickHandler, modifier)
            // Returns Unit so this branch fits the Any return type.
            Unit
        }
    }
}
