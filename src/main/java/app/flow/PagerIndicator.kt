/*
 * Shows a list of vouchers, either as one padded panel or as a horizontally scrolling row, and
 * turns user actions and scrolling into callbacks. Clicks and copy actions reach the caller
 * through onVoucherClick as VoucherEvent values. In the row case, two effects watch the shared
 * LazyListState. One reports the scroll direction through onPageChange. The other reports the
 * first visible index from ProductListStates as a VoucherFullyVisibleEvent.
 */
package app.flow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.ProductListStates
import app.ui.callbacks2.VoucherPanel
import app.ui.callbacks2.VoucherUiModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(FlowPreview::class)
@Composable
fun drawIndicators(
    pages: ImmutableList<VoucherUiModel>,
    modifier: Modifier,
    onVoucherClick: (VoucherEvent) -> Unit,
    onPageChange: (VouchersScrollAction) -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(1f).wrapContentHeight().padding(vertical = 16.dp)
    ) {
        // With exactly one voucher there is no row, so no scroll-direction or visibility events
        // are produced.
        if (pages.size == 1) {
            VoucherPanel(
                voucher = pages.first(),
                modifier = Modifier.padding(horizontal = 16.dp),
                onVoucherClick = { onVoucherClick(VoucherEvent.VoucherClickEvent(pages.first())) },
                onCopyCode = { onVoucherClick(VoucherEvent.CopyCodeEvent(pages.first())) }
            )
        } else {
            val listState = rememberLazyListState()
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(pages) { item ->
                    VoucherPanel(
                        item,
                        onVoucherClick = { onVoucherClick(VoucherEvent.VoucherClickEvent(item)) },
                        onCopyCode = { onVoucherClick(VoucherEvent.CopyCodeEvent(item)) }
                    )
                }
            }

            // These remembered values keep the last recorded position across recompositions, so
            // direction is judged against the previous emission.
            var currentPage by remember { mutableStateOf(listState.firstVisibleItemIndex) }
            var currentItemCount by remember { mutableStateOf(listState.firstVisibleItemScrollOffset) }
            var isFirstPage by remember { mutableStateOf(true) }
            // The effect below is keyed only on listState and is not restarted when pages changes,
            // so it reads the current size through this value.
            val latestPages by rememberUpdatedState(pages)

            LaunchedEffect(listState) {
                // Debouncing means the index must stay unchanged for 200 ms before it is emitted,
                // so a fast fling across several items gives one emission.
                snapshotFlow { listState.firstVisibleItemIndex }
                    .debounce(200)
                    .distinctUntilChanged()
                    .collectLatest {
                        // Moving to a lower index, or scrolling back within the same item, counts as backward
                        val isBackward = if (currentPage != listState.firstVisibleItemIndex) {
                            // Index and offset are read live from listState when the value is
                            // collected. For example, a recorded page of 2 and a current index of
                            // 1 gives BACK, and 2 to 3 gives NEXT.
                            currentPage > listState.firstVisibleItemIndex
                        } else {
                            currentItemCount >= listState.firstVisibleItemScrollOffset
                        }

                        // The position is recorded before the first-emission check, so the
                        // starting position becomes the baseline for the next comparison.
                        currentPage = listState.firstVisibleItemIndex
                        currentItemCount = listState.firstVisibleItemScrollOffset

                        // The first emission only records the starting position
                        if (!isFirstPage) {
                            onPageChange(
                                VouchersScrollAction(
                                    direction = if (isBackward) {
                                        VouchersPageDirection.BACK
                                    } else {
                                        VouchersPageDirection.NEXT
                                    },
                                    threshold = latestPages.size
                                )
                            )
                        } else {
                            isFirstPage = false
                        }
                    }
            }

            val visibleItems = ProductListStates.rememberProductListState(listState)

            // Keyed on the visible-item state, so the effect restarts whenever the visible set
            // changes.
            LaunchedEffect(visibleItems.value) {
                // snapshotFlow over a captured plain Int emits once per restart, so each change
                // reports the current first visible index once; an empty list reports nothing.
                visibleItems.value.visibleIndexes
                    .firstOrNull()?.let { index ->
                        snapshotFlow { index }
                            .distinctUntilChanged()
                            .collectLatest {
                                onVoucherClick(
                                    VoucherEvent.VoucherFullyVisibleEvent(
                                        pages[it], it, pages.size
                                    )
                                )
                            }
                    }
            }
        }
    }
}
