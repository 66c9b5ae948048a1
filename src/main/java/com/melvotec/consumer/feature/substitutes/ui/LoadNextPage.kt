/*
 * Advances to the next substitute page and stores it in state, or navigates back from the last
 * page.
 */
package com.melvotec.consumer.feature.substitutes.ui

import kotlinx.coroutines.flow.update

internal suspend fun SubstitutesViewModel.loadNextPage() {
    val currentPageIndex = state.value.currentPageIndex
    val lastPageIndex = state.value.totalPageSize - 1

    if (currentPageIndex == lastPageIndex) {
        effects.emit(SubstitutesEffect.NavigateBack)
        return
    }

    // Reached only when the index is beyond the last page, e.g. any index with totalPageSize 0,
    // where lastPageIndex is -1.
    if (currentPageIndex >= lastPageIndex) {
        throw ArrayIndexOutOfBoundsException("Page index $currentPageIndex, total total size $lastPageIndex")
    }

    val nextIndex = currentPageIndex + 1
    val nextSubstitute = substitutes[nextIndex]
    val substitutePage = loadSubstitutePage(nextSubstitute)
    onPageLoaded(substitutePage, nextIndex)
    state.update { it.copy(currentPageIndex = nextIndex, substitutePage = substitutePage) }
}
