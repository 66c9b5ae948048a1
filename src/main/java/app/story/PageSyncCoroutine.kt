/*
 * Jumps the pager without animation to the view state's story index, and skips the call when the
 * pager is already there.
 */
package app.story

import androidx.compose.foundation.pager.PagerState

internal suspend fun pageSyncCoroutine(
    pagerScrollState: PagerState,
    pagerState: StoryViewState,
) {
    if (pagerScrollState.currentPage != pagerState.storyIndex) {
        pagerScrollState.scrollToPage(pagerState.storyIndex)
    }
}
