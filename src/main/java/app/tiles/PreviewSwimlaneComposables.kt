/*
 * Draws a horizontal swimlane: an optional hero tile, then the product tiles, then an optional
 * preview tile. PreviewSwimlane owns the row's scroll state. After each layout it also measures
 * how much of the row lies above a limit derived from the screen height, and reports that fraction
 * with the visible items through one callback. PreviewTile embeds ProductList, a two-column grid
 * whose cell count is capped by its list size.
 */
package app.tiles

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import app.agecheck.AppColors
import app.agecheck.NetworkImage
import app.agecheck.TextStyles
import app.agecheck.rememberVisibleItems
import app.product2.ProductTile
import app.product2.ProductTileState
import kotlinx.collections.immutable.ImmutableList
import ui.button.SwimlaneButton

/**
 * Background and clip share the 16dp rounded shape, and the clip comes before the click modifier,
 * so the ripple stays inside the rounded corners.
 */
@Composable
fun HeroTile(
    state: HeroTileState,
    onClick: (HeroTileState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .testTag("heroTile")
            // Tile height and width dimension resources
            .height(dimensionResource(2131166170))
            .width(dimensionResource(2131166174))
            .background(state.backgroundColor, RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .clickableWithRipple { onClick(state) },
    ) {
        // weight(1f) gives the title whatever height the 135dp image leaves, so the image stays at
        // the bottom and an overlong title ends in an ellipsis instead of pushing it out.
        Text(
            text = state.title,
            style = TextStyles.title,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp).fillMaxWidth().weight(1f),
        )
        NetworkImage(
            state.image,
            modifier = Modifier.background(state.backgroundColor, RectangleShape).size(135.dp),
        )
    }
}

@Composable
fun ProductList(
    products: ImmutableList<ProductTileState>,
    count: Int?,
    modifier: Modifier = Modifier,
) {
    // Built once and shared by every cell; two 64dp columns plus the 8dp gap need 136dp.
    val itemModifier = Modifier
        .size(64.dp)
        .background(AppColors.productBackground, RoundedCornerShape(16.dp))
        .clip(RoundedCornerShape(16.dp))
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier,
    ) {
        // The override is clamped to the list size: count 3 with 2 products gives 2 cells, null
        // with 5 products gives 5, and 0 gives an empty grid.
        items(minOf(count ?: products.size, products.size)) { index ->
            ProductTile(products[index], modifier = itemModifier)
        }
    }
}

@Composable
fun PreviewTile(
    state: PreviewTileState,
    onClick: (PreviewTileState, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A tap on the tile reports the button state's deeplink, while the button reports whatever
    // deeplink its own callback supplies; both reach the same onClick.
    Column(
        modifier
            .testTag("previewTile")
            // Tile height and width dimension resources
            .height(dimensionResource(2131166170))
            .width(dimensionResource(2131166174))
            .clip(RoundedCornerShape(16.dp))
            .clickableWithRipple { onClick(state, state.buttonState.deeplink) },
        horizontalAlignment = Alignment.Start,
    ) {
        // 136dp holds exactly two 64dp cells and one 8dp gap in each direction, so four cells are
        // in view and any later rows fall outside the box.
        ProductList(state.products, state.overrideProductCount, Modifier.size(136.dp))
        Spacer(Modifier.height(8.dp))
        Text(
            text = state.title,
            style = TextStyles.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = state.subtitle,
            style = TextStyles.subheading,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(Modifier.height(6.dp))
        // The full-width box lets CenterEnd place the button at the trailing edge.
        Box(Modifier.fillMaxWidth()) {
            SwimlaneButton(state = state.buttonState, modifier = Modifier.align(Alignment.CenterEnd)) { deeplink ->
                onClick(state, deeplink)
            }
        }
    }
}

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun PreviewSwimlane(
    state: PreviewSwimlaneState,
    onProductTileAction: (ProductTileState) -> Unit,
    onHeroTileClicked: (HeroTileState) -> Unit,
    onPreviewTileClicked: (PreviewTileState, String) -> Unit,
    onVisibleIndicesChanged: (visibleIndices: List<Int>, visibleFraction: Double) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 2.dp),
) {
    // The same list state feeds rememberVisibleItems and the LazyRow, so the visible items follow
    // this row's scrolling.
    val listState = rememberLazyListState()
    val visibleItems = rememberVisibleItems(listState)
    val config = LocalConfiguration.current.screenHeightDp
    // Limit in pixels, so it can be compared with window bounds: an 800dp screen at density 2
    // gives (800 − 24) × 2 = 1552px.
    val stripHeight = LocalDensity.current.run { (config - 24).dp.toPx() }
    // Remembered so it survives recomposition; it is written from onGloballyPositioned and read
    // below as an effect key.
    val visibleFraction = remember { mutableDoubleStateOf(0.0) }

    // Keyed on both values, so the callback runs again whenever the visible items or the fraction
    // change.
    LaunchedEffect(visibleItems.value, visibleFraction.doubleValue) {
        onVisibleIndicesChanged(visibleItems.value, visibleFraction.doubleValue)
    }

    // Items are added in the order hero, products, preview. With a hero present, each product's
    // position in the row is one higher than its index in state.products. The id in the test tag
    // tells rows apart.
    LazyRow(
        modifier = modifier
            .testTag("previewSwimlane:${state.id}")
            .onGloballyPositioned { coordinates ->
                // Share of the swimlane's height that lies above the visible limit
                val bounds = coordinates.boundsInWindow()
                val height = coordinates.size.height
                // A zero height would mean dividing by zero. Otherwise the slice between the top
                // and the limit is divided by the full height. For example, top 1400px, bottom
                // 1800px, limit 1552px and height 400px give (1552 − 1400) / 400 = 0.38. A top
                // below the limit gives 0.
                visibleFraction.doubleValue = if (height == 0) {
                    0.0
                } else {
                    ((minOf(bounds.bottom, stripHeight) - bounds.top).coerceAtLeast(0f) / height).toDouble()
                }
            },
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            state.heroTile?.let { hero ->
                item { HeroTile(hero, onHeroTileClicked) }
            }
            items(state.products) { product ->
                ProductTile(product, onProductTileAction)
            }
            state.previewTile?.let { preview ->
                item { PreviewTile(preview, onPreviewTileClicked) }
            }
        },
    )
}
