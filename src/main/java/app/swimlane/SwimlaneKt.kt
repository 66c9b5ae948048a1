/*
 * Renders a product swimlane: an optional heading row with a deeplink button above a horizontal
 * content strip. The wrapper chosen for it depends on the highlight flag: a rounded card with a
 * background colour when highlighted, or nothing when not. The strip is either a LazyRow of
 * spacers sized by the override product count, or an Android view built by ItemListUpdateHelper
 * that receives the product list. The highlight flag sets the padding, spacing and card choice,
 * and every callback is passed down unchanged to the button or the hosted view.
 */
package app.swimlane

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.agecheck.TextStyles
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.preload.ImpressionScrollListener
import app.product2.TrackingEvent
import ui.button.DeeplinkButtonState
import ui.button.SwimlaneButton

@Composable
internal fun Swimlane(
    state: InnerEnhancedSwimlaneState,
    impressionCapturer: ImpressionScrollListener,
    onProductTileAction: (TrackingEvent) -> Unit,
    onContentButtonClicked: (url: String) -> Unit,
    onSwipe: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A heading row is shown when either a heading or a button exists, so the title row can hold
    // the button alone.
    val hasHeading = state.headingState != null || state.buttonState != null
    // Highlighted lanes get 16dp on every side, including the top, while plain lanes get no top
    // padding and a 12dp bottom.
    val headingPadding = if (state.isHighlighted) {
        PaddingValues(16.dp)
    } else {
        PaddingValues(start = 16.dp, end = 16.dp, bottom = 12.dp)
    }
    // A plain swimlane with a heading needs no extra vertical gap
    val spacing = if (!state.isHighlighted && hasHeading) 0.dp else 8.dp

    Box(modifier = modifier) {
        Column {
            if (hasHeading) {
                renderTitle(
                    state.headingState,
                    state.buttonState,
                    onContentButtonClicked::invoke,
                    Modifier
                        .fillMaxWidth()
                        .padding(headingPadding),
                )
            }

            // The same spacing sits above and below the content. For example, highlighted gives
            // 8dp and 8dp, plain with a heading gives 0dp and 0dp, and plain without a heading
            // gives 8dp and 8dp.
            Spacer(modifier = Modifier.height(spacing))

            // Copying the property into a local lets the null check smart-cast it to Int for
            // PageIndicator.
            val overrideProductCount = state.overrideProductCount
            if (overrideProductCount != null) {
                PageIndicator(
                    count = overrideProductCount,
                    isHighlighted = state.isHighlighted,
                )
            } else {
                // The products are converted to an immutable list on each recomposition and handed
                // to the hosted view's update step.
                ObserveLifecycle(
                    state.products.toImmutableList(),
                    onProductTileAction::invoke,
                    onItemSelected = onSwipe::invoke,
                    impressionCapturer = impressionCapturer,
                )
            }

            Spacer(modifier = Modifier.height(spacing))
        }
    }
}

/**
 * Trailing spacer for each indicator item: only the last index gets 16dp and every other index
 * gets zero width. With a count of 3, indices 0 and 1 get 0dp and index 2 gets 16dp.
 */
@Composable
private fun itemPadding(
    index: Int,
    dataCount: Int,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier = Modifier.width(
            when {
                index == dataCount - 1 && isHighlighted -> 16.dp
                index == dataCount - 1 -> 16.dp
                else -> 0.dp
            },
        ),
    )
}

@Composable
private fun renderTitle(
    headingItem: InnerHeadingState?,
    button: DeeplinkButtonState?,
    onContentButtonClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // The heading column has weight 1, so it takes the leftover width and SpaceBetween pushes
        // the button to the end of the row.
        headingItem?.let {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = it.title,
                    style = TextStyles.largeTitle.copy(color = it.titleColor),
                )

                it.subtitle?.let { subtitle ->
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = subtitle,
                        style = TextStyles.title.copy(color = it.subtitleColor ?: it.titleColor),
                    )
                }
            }
        }

        button?.let { buttonState ->
            Spacer(modifier = Modifier.width(8.dp))
            SwimlaneButton(
                state = buttonState,
                onClick = { onContentButtonClicked(buttonState.deeplink) },
            )
        }
    }
}

@Composable
internal fun ProductTile(
    state: InnerEnhancedSwimlaneState,
    impressionCapturer: ImpressionScrollListener,
    onProductTileAction: (TrackingEvent) -> Unit,
    onContentButtonClicked: (url: String) -> Unit,
    onSwimlaneClicked: (String) -> Unit,
    onSwipe: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When highlighted, the caller's modifier is applied to the card with fillMaxWidth and
    // Swimlane keeps its default modifier. Otherwise the modifier goes straight to Swimlane.
    when (state.isHighlighted) {
        true -> {
            Card(
                modifier = modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                backgroundColor = state.backgroundColor,
            ) {
                Swimlane(
                    state = state,
                    impressionCapturer = impressionCapturer,
                    onProductTileAction = onProductTileAction::invoke,
                    onContentButtonClicked = onContentButtonClicked::invoke,
                    onSwipe = onSwipe::invoke,
                )
            }
        }
        false -> {
            Swimlane(
                state = state,
                impressionCapturer = impressionCapturer,
                onProductTileAction = onProductTileAction::invoke,
                onContentButtonClicked = onContentButtonClicked::invoke,
                onSwipe = onSwipe::invoke,
                modifier = modifier,
            )
        }
    }
}

@Composable
private fun PageIndicator(
    count: Int,
    modifier: Modifier = Modifier,
    isHighlighted: Boolean = false,
) {
    // The range is exclusive, so a count of 3 yields the indices 0, 1 and 2.
    val indices = (0 until count).toList()
    // Each item is a leading Gap plus a trailing itemPadding, both spacers. With a count of 3 the
    // widths are 16+0, 8+0 and 8+16, which totals 48dp. A count of zero or less gives an empty
    // row.
    LazyRow(modifier = modifier) {
        items(indices) { index ->
            Gap(
                index = index,
                enabled = isHighlighted,
            )
            itemPadding(index, count, isHighlighted)
        }
    }
}

@Composable
private fun ObserveLifecycle(
    products: ImmutableList<*>,
    onItemClick: (TrackingEvent) -> Unit,
    onItemSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    impressionCapturer: ImpressionScrollListener,
) {
    // The lifecycle owner is read here during composition because the factory lambda runs outside
    // composable scope.
    val listLifecycleOwner = LocalLifecycleOwner.current

    // The factory runs once, building the helper with the initial products and callbacks. The
    // update lambda runs after creation and again on recomposition, pushing only the current
    // product list to the existing helper.
    AndroidView(
        factory = { context ->
            ItemListUpdateHelper(
                context,
                listLifecycleOwner,
                impressionCapturer,
                onItemSelected,
                products,
                onItemClick,
            )
        },
        modifier = modifier,
        update = { helper -> helper.update(products) },
    )
}

@Composable
private fun Gap(
    index: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // Leading spacer: index 0 gets 16dp and every later index gets 8dp, whichever way the enabled
    // flag is set.
    Spacer(
        modifier = Modifier.width(
            if (index == 0 && enabled) {
                16.dp
            } else if (index == 0) {
                16.dp
            } else {
                8.dp
            },
        ),
    )
}
