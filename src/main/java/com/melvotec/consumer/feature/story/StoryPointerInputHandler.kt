/*
 * Pointer input handler that passes its PointerInputScope to B_2.d along with four handler
 * objects. The onUpdate callback goes to StoryEventHandler and SwipeDismissTask. The A0_2 is
 * shared by SwipeDismissTask, DeferredStringAction and DragHandler.
 */
package com.melvotec.consumer.feature.story

import A.B_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.deferred.DeferredStringAction
import app.story.DragHandler
import app.story.StoryEventHandler
import h0.A0_2
import app.highlight.SwipeDismissTask

class StoryPointerInputHandler(
    private val onUpdate: (StoryEvent) -> Unit,
    private val animatable: A0_2,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Hands the detected pointer gestures to the story handlers
        B_2.d(
            this,
            StoryEventHandler(onUpdate),
            SwipeDismissTask(onUpdate, animatable, 1),
            DeferredStringAction(animatable, 2),
            DragHandler(animatable)
        )
    }
}
