package app.ui2

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

/**
 * [CategoryTabRow] renders a horizontally scrollable tab row without Material3 `PrimaryTabRow` or `Tab` composables.
 *
 * When the selected index changes, the composable scrolls so the newly selected tab is centered in the viewport.
 * Tab appearance and item layout depend on [appearance].
 */
@Composable
fun CategoryTabRow(
    tabs: ImmutableList<CategoryTabRowItem>,
    selectedIndex: Int,
    appearance: ListItemType,
    modifier: Modifier = Modifier,
    onTabSelected: (Int) -> Unit,
) {
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Space between tabs for tag and chip appearances.
    val arrangement =
        when (appearance) {
            ListItemType.Tag -> Arrangement.spacedBy(8.dp)
            ListItemType.Chip -> Arrangement.spacedBy(4.dp)
            else -> Arrangement.Start
        }

    // Only SliderTabWithoutContentPadding lets tabs run edge to edge; every other appearance keeps
    // 16 dp at both ends.
    val contentPadding =
        if (appearance == ListItemType.SliderTabWithoutContentPadding) {
            PaddingValues(0.dp)
        } else {
            PaddingValues(start = 16.dp, end = 16.dp)
        }

    // On first composition, bring the selected tab into view.
    LaunchedEffect(Unit) { scope.launch { lazyListState.animateScrollToItem(selectedIndex) } }

    // When the selected tab changes, scroll so it is centered in the viewport.
    LaunchedEffect(selectedIndex) {
        // This runs in the remembered scope, so a newer selectedIndex does not cancel a scroll
        // already in flight.
        scope.launch {
            val layoutInfo = lazyListState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            // Before the first layout no items are measured, so there is nothing to center and no
            // scroll happens.
            if (visibleItems.isEmpty()) return@launch

            // Example: a viewport from 0 to 400 has its center at 200. An item at offset 300 with
            // size 80 has its center at 340, so 140 is passed on.
            val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
            val targetItem = visibleItems.find { it.index == selectedIndex }
            if (targetItem != null) {
                val itemCenter = targetItem.offset + targetItem.size / 2
                lazyListState.animateScrollBy((itemCenter - viewportCenter).toFloat())
            } else {
                // An off-screen tab has no layout info to center on, so this falls back to
                // index-based scrolling.
                lazyListState.animateScrollToItem(selectedIndex)
            }
        }
    }

    // Only the Chip appearance gets 8 dp above and below the row.
    LazyRow(
        modifier =
            modifier
                .testTag("categoryTabRow")
                .fillMaxWidth()
                .padding(
                    top = if (appearance == ListItemType.Chip) 8.dp else 0.dp,
                    bottom = if (appearance == ListItemType.Chip) 8.dp else 0.dp,
                ),
        state = lazyListState,
        contentPadding = contentPadding,
        horizontalArrangement = arrangement,
    ) {
        LazyRowItemsContent(
            selectedIndex = selectedIndex,
            items = tabs,
            onItemSelected = onTabSelected,
            style = appearance,
        ).invoke(this)
    }
}

/**
 * [CategoryTabRowShimmer] shows a shimmering row of placeholder tabs while category data is still loading.
 */
@Composable
fun CategoryTabRowShimmer(modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier.testTag("categoryTabRowShimmer").fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        items(count = 4, itemContent = TabShimmerDefaults.shimmer)
    }
}
