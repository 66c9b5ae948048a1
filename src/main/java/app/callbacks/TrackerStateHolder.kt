/*
 * Pairs a tracker with a nullable string state flow that starts as null.
 */
package app.callbacks

import app.analytics.Tracker
import kotlinx.coroutines.flow.MutableStateFlow

internal class TrackerStateHolder(
    val tracker: Tracker,
) {
    val state = MutableStateFlow<String?>(null)
}
