/*
 * Emits ActiveStoryChanged whenever the index read through snapshotFlow on the receiver changes.
 * The event pairs that index with progressState's value at that moment.
 */
package com.melvotec.consumer.feature.story

import K.d0_2
import androidx.compose.runtime.snapshotFlow
import app.deferred.JsonCallbackThunk
import h0.D0_2
import kotlinx.coroutines.flow.collectLatest

suspend fun d0_2.collectSliderValues(
    onUpdate: (StoryEvent) -> Unit,
    progressState: D0_2<Float>
) {
    val flow = snapshotFlow(JsonCallbackThunk(this, 2))

    flow.collectLatest { index ->
        onUpdate(StoryEvent.ActiveStoryChanged(index, progressState.value))
    }
}
