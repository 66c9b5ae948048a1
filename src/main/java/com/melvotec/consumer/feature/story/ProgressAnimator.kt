package com.melvotec.consumer.feature.story

import h0.A0_2
import kotlinx.coroutines.delay

suspend fun A0_2.animateProgress(
    autoAdvance: Boolean,
    paused: Boolean,
    duration: Long,
    onUpdate: (StoryEvent) -> Unit,
) {
    // These early returns also skip TimerCompleted. With a zero duration, the loop below would not
    // run and TimerCompleted would fire at once.
    if (!autoAdvance || paused) {
        return
    }

    if (duration == 0L) {
        return
    }

    // c() reads and w() writes the progress fraction
    val startValue = c()
    // Resumes from the current fraction. For example, at 0.4 of a 5000 ms story, 3000 ms remain.
    val timeRemainingMillis = ((1f - startValue) * duration).toLong()
    val updateIntervalMillis = 50L
    var elapsed = 0L

    // Advances the progress in fixed steps until the remaining time is used up
    while (elapsed < timeRemainingMillis) {
        delay(updateIntervalMillis)
        elapsed += updateIntervalMillis
        val progress = startValue + (elapsed.toFloat() / duration)
        // The last step can overshoot by up to 49 ms, so the value is clamped.
        w(progress.coerceIn(0f, 1f))
    }

    // Only reached if the loop finishes. Cancellation during a delay skips this event.
    onUpdate(StoryEvent.TimerCompleted(c()))
}
