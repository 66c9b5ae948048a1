/*
 * Renders a sub-category grid four cells wide. Tiles are split into rows of four, and every cell
 * is weighted to a quarter of the width and held at one portrait ratio. An optional expand tile
 * follows the last tile, either inside a short last row or, when that row is full, on a row of its
 * own. Empty boxes pad the final row so its cells keep the same width. SubCategoryTile and
 * ExpandTile draw the same rounded, clickable card with a label area over a picture area, and
 * clicks report a position index that the grid computes itself.
 */
package app.subcategory

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import androidx.compose.ui.platform.testTag
import app.R

@Composable
fun SubCategoryGrid(
    state: SubCategoryGridState,
    onSubCategoryClick: (item: SubCategoryTileState, position: Int) -> Unit,
    onExpandClick: (isExpanded: Boolean, position: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once into a local, so the null checks below let it be passed as a non-null tile.
    val expandTile = state.expandTile

    // Empty slots that fill up the last row after the tiles and the expand tile
    val totalItemCount = state.tiles.size + (if (expandTile != null) 1 else 0)
    // Example: 6 tiles plus an expand tile make 7 items, remainder 3, so one placeholder; 8 tiles
    // with no expand tile give remainder 0 and none.
    val remainder = totalItemCount % 4
    // Only the last row can be short, because chunked(4) fills every earlier row, so this count is
    // used only in the branch for a partial row.
    val placeholderCount = if (remainder == 0) 0 else 4 - remainder

    // animateContentSize lets the column's height animate when the number of rows changes, such as
    // after expanding or collapsing.
    val rootModifier = modifier
        .padding(horizontal = 16.dp)
        .testTag("subCategoryGridRoot")
        .animateContentSize()
        .fillMaxWidth()

    Column(
        modifier = rootModifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // With no tiles this list is empty and nothing is drawn, not even the expand tile.
        val rows = state.tiles.chunked(4)
        rows.forEachIndexed { rowIndex, row ->

            val rowVerticalAlignment = Alignment.Top
            val rowHorizontalArrangement = Arrangement.spacedBy(8.dp)

            // A full row has no room for the expand tile, so it is handled after the row; a short
            // row is always the last one and takes the expand tile and placeholders inline.
            if (row.size == 4) {

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = rowHorizontalArrangement,
                    verticalAlignment = rowVerticalAlignment
                ) {
                    // The position passed to onSubCategoryClick is the index within all tiles.
                    row.forEachIndexed { index, item ->
                        SubCategoryTile(
                            tile = item,
                            onClick = {
                                onSubCategoryClick(item, rowIndex * 4 + index)
                            },
                            // tiles keep a 20:29 width-to-height ratio
                            modifier = Modifier.weight(1f).aspectRatio(0.6896552f)
                        )
                    }
                }

                // A full last row puts the expand tile on a row of its own
                if (rowIndex == rows.lastIndex && expandTile != null) {
                    // This row holds the expand tile in its first cell and three empty boxes so it
                    // stays a quarter wide; placeholderCount would also be 3 here, since the item
                    // count is one past a multiple of four.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = rowHorizontalArrangement,
                        verticalAlignment = rowVerticalAlignment
                    ) {
                        // The callback receives the state before toggling and tiles.size as
                        // position, the index just after the last tile; for example, 8 collapsed
                        // tiles give (false, 8).
                        ExpandTile(
                            tile = expandTile,
                            onClick = { onExpandClick(state.expandTile?.isExpanded == true, state.tiles.size) },
                            modifier = Modifier.testTag("expandTile").weight(1f).aspectRatio(0.6896552f)
                        )

                        repeat(3) {
                            Box(modifier = Modifier.weight(1f).aspectRatio(0.6896552f))
                        }
                    }
                }

            } else {
                // Covers only the last row when it holds one to three tiles.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = rowHorizontalArrangement,
                    verticalAlignment = rowVerticalAlignment
                ) {
                    // Positions continue across rows, so row 1, index 2 maps to 1 * 4 + 2 = 6.
                    row.forEachIndexed { index, item ->
                        SubCategoryTile(
                            tile = item,
                            onClick = {
                                onSubCategoryClick(item, rowIndex * 4 + index)
                            },
                            modifier = Modifier.weight(1f).aspectRatio(0.6896552f)
                        )
                    }

                    // The expand tile sits right after the last tile in the same row; for example,
                    // 5 tiles put it in the second cell of row 1.
                    if (expandTile != null) {
                        ExpandTile(
                            tile = expandTile,
                            onClick = { onExpandClick(state.expandTile?.isExpanded == true, state.tiles.size) },
                            modifier = Modifier.testTag("expandTile").weight(1f).aspectRatio(0.6896552f)
                        )
                    }

                    // Each placeholder is an invisible weighted box with the tile ratio, so the
                    // real cells stay a quarter of the width and the row keeps full height.
                    repeat(placeholderCount) {
                        Box(modifier = Modifier.weight(1f).aspectRatio(0.6896552f)
                        )
                    }
                }

            }
        }
    }
}


/**
 * Draws one sub-category card with a label of up to two lines on top and a remote image below, and
 * makes the whole card clickable.
 */
@Composable
fun SubCategoryTile(
    tile: SubCategoryTileState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Clip comes before background and clickableWithRipple, so both the fill and the ripple follow
    // the 8dp rounded corners; padding comes last, so the padded margin is still clickable.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(tile.backgroundColor)
            .clickableWithRipple(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The label area is sized to 38% of the height and the image area below asks for 62%, so
        // long labels are cut with an ellipsis after two lines instead of pushing the image down.
        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.38f),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = tile.label,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.tinyLabel
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.62f),
            contentAlignment = Alignment.Center
        ) {
            // The image is square inside its box and scaled with Fit so it is not cropped; a null
            // icon is replaced by an empty string before the call.
            RemoteImage(
                tile.icon ?: "",
                Modifier.fillMaxSize().aspectRatio(1f),
                contentScale = ContentScale.Fit,
                contentDescription = "Subcategory ${tile.label} image"
            )
        }

    }

}


/**
 * Draws the show-more or show-less card in the same shape as SubCategoryTile; the label, chevron
 * and description all switch on isExpanded, so an expanded grid offers to collapse.
 */
@Composable
fun ExpandTile(
    tile: SubCategoryExpandTileState,
    onClick: () -> Unit,
    modifier: Modifier
) {

    // string resource id
    val labelResId: Int = if (tile.isExpanded) {
        // Expanded shows the collapse text with an up chevron; collapsed shows the expand text
        // with a down chevron.
        R.string.subcategory_show_less
    } else {
        R.string.subcategory_show_more
    }

    // drawable resource id
    val iconResId: Int = if (tile.isExpanded) {
        R.drawable.ic_chevron_up
    } else {
        R.drawable.ic_chevron_down
    }

    // Unlike the label, this description is a fixed English string rather than a resource.
    val iconDescription = if (tile.isExpanded) {
        "Show less"
    } else {
        "Show more"
    }

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(tile.backgroundColor)
            .clickableWithRipple(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.38f),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = stringResource(labelResId),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.tinyLabel
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(0.62f),
            contentAlignment = Alignment.Center
        ) {
            // A size of 32dp with 4dp inner padding leaves the chevron 24dp wide inside a 32dp
            // circle; clip and background come first so the whole circle is filled.
            Image(
                painter = painterResource(iconResId),
                contentDescription = iconDescription,
                modifier = Modifier
                    .clip(CircleShape)
                    .background(AppColors.iconBackground)
                    .size(32.dp)
                    .padding(4.dp)
            )
        }

    }
}
