/*
 * Prefetches currentIndex + 1 only while that index stays below lastIndex.
 */
package lazylist

suspend fun LazyListState.prefetchNextItemSuspend() {
    if (currentIndex + 1 < lastIndex) {
        prefetchItem(currentIndex + 1)
    }
}
