/*
 * Renders one section: an optional caption-styled title row above a horizontally scrolling row of
 * collection cards. Each card's click becomes a CollectionItemClicked with the item and its list
 * index, which is sent to onAction. titlePadding applies only to the title row. contentPadding
 * wraps the whole lazy row.
 */
package app.collection2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import androidx.compose.material.Text

@Composable
fun CollectionSection(
    section: CollectionSectionState,
    onAction: (CollectionEvent) -> Unit,
    modifier: Modifier = Modifier,
    titlePadding: PaddingValues,
    contentPadding: PaddingValues = PaddingValues(),
) = Column(modifier = modifier) {
    // A null, empty or whitespace-only title leaves out the whole row, so no title padding or test
    // tag appears.
    if (!section.title.isNullOrBlank()) {
        Row(
            Modifier
                .fillMaxWidth()
                .testTag("collectionSectionTitle")
                .padding(titlePadding),
            horizontalArrangement = if (!section.title.isNullOrBlank()) Arrangement.SpaceBetween else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            section.title?.let { title ->
                Text(
                    text = title,
                    style = TextStyles.caption,
                )
            }
        }
    }

    LazyRow(Modifier.padding(contentPadding)) {

        // The 8dp leading spacer adds to each card's 8dp start padding, giving 16dp before the
        // first card and 8dp between cards.
        item(content = CollectionSpacers.smallSpacer)

        // Ids are keys, so duplicates in one section make the lazy row fail. The index counts only
        // section.collections entries, not spacer items.
        itemsIndexed(
            section.collections,
            key = { _, collection -> collection.id },
        ) { index, collection ->
            CollectionItem(
                state = collection,
                onClick = {
                    onAction(CollectionItemClicked(collection, index))
                },
                modifier = Modifier
                    .testTag("collectionItem")
                    .padding(start = 8.dp),
            )
        }
        // A 16dp trailing spacer matches the 16dp lead-in before the first card.
        item(content = CollectionSpacers.largeSpacer)
    }
}
