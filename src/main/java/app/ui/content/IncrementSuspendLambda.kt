/*
 * Asks the repository to move one index forward, swallowing any IllegalArgumentException.
 */
package app.ui.content

import app.ui.paging.CategoryRepository

suspend fun incrementSteps(repository: CategoryRepository) {
    try {
        // From index 4 this requests index 5.
        repository.setIndex(repository.currentIndex() + 1, 0)
    } catch (_: IllegalArgumentException) {
        // An out-of-range index is ignored
    }
}
