/*
 * Turns the repository's current index into a snapshot flow, which emits on each distinct change,
 * and feeds every value to a StepCollector.
 */
package app.ui.content

import androidx.compose.runtime.snapshotFlow
import app.ui.internal.StepState
import app.ui.paging.CategoryRepository

suspend fun collectSteps(
    repository: CategoryRepository,
    emit: (Long) -> Unit,
    spearResult: StepState,
    value: IntRange
) {
    snapshotFlow { repository.currentIndex() }
        .collect(StepCollector(repository, emit, spearResult, value))
}
