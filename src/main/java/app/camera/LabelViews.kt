/*
 * Renders a scrollable list of selectable reason tiles. renderItemList puts the caller's content
 * first, then adds one renderLabel tile for each ReasonWrapper, marking the tile whose key equals
 * categoryId as selected. A tap reports the whole ReasonWrapper through onClick. The highlight
 * depends only on categoryId, so it moves only when the caller passes a new value.
 */
package app.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.order.ReasonWrapper
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun renderItemList(
    items: ImmutableList<ReasonWrapper>,
    categoryId: String?,
    modifier: Modifier,
    onClick: (ReasonWrapper) -> Unit,
    content: @Composable () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The caller's content becomes the first list entry, so it scrolls with the tiles and gets
        // the same 8 dp gap below it.
        item { content() }

        items(items) { item ->
            renderLabel(
                title = item.title,
                modifier = Modifier.clickable {
                    onClick(item)
                },
                isItemSelected = (item.key == categoryId)
            )
        }
    }
}

/**
 * isItemSelected switches three things together: the border colour, the fill colour and the text
 * style. The 16 dp padding sits inside the fixed 50 dp height, which leaves 50 minus 32, or 18 dp,
 * of vertical room for the text.
 */
@Composable
internal fun renderLabel(
    title: String,
    modifier: Modifier,
    isItemSelected: Boolean
) {
    Box(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .border(
                    1.dp,
                    if (isItemSelected) {
                        AppColors.selectedBorder
                    } else {
                        AppColors.border
                    },
                    RoundedCornerShape(8.dp)
                )
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    if (isItemSelected) {
                        AppColors.selectedBackground
                    } else {
                        AppColors.background
                    },
                    RoundedCornerShape(8.dp)
                )
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = AppColors.text,
                style = if(isItemSelected){
                    TextStyles.emphasis
                } else {
                    TextStyles.caption
                }
            )
        }
    }
}
