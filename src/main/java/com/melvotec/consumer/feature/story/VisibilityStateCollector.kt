/*
 * Turns each boolean that snapshotFlow reads from the receiver into a PlaybackPaused event,
 * passing the value through as the pause flag.
 */
package com.melvotec.consumer.feature.story

import K.d0_2
import androidx.compose.runtime.snapshotFlow
import app.deferred.L3StringThunk
import kotlinx.coroutines.flow.collectLatest

suspend fun d0_2.collectVisibilityState(
    onUpdate: (StoryEvent) -> Unit,
) {
    val flow = snapshotFlow(L3StringThunk(this, 2))

    flow.collectLatest { isScrolling ->
        onUpdate(StoryEvent.PlaybackPaused(isScrolling))
    }
}
