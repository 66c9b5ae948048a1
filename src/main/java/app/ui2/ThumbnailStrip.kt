/*
 * Lays out up to five square thumbnails in a row capped at 64dp tall, with an overflow tile when
 * there are more. thumbnailRow compares the list size with five. Exactly five fill the row, fewer
 * leave a weighted spacer for the empty slots, and more show four images plus overflowLabel with
 * the extra count and the caller's text. Each image goes through thumbnailItem, which clips a
 * RemoteImage to rounded corners.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import designsystem.RemoteImage
import kotlinx.collections.immutable.ImmutableList

/**
 * count must be the total number of thumbnails, because the label subtracts the four that are
 * shown. For example, seven thumbnails display +3. It is called only from the branch where there
 * are more than five.
 */
@Composable
fun overflowLabel(text: String, modifier: Modifier, count: Int) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Number of thumbnails beyond the four that are shown
        Text(
            text = "+${count - 4}",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = TextStyles.footnote.copy(color = AppColors.labelText)
        )
        // The caller's text sits below the count in the larger title style.
        Text(
            text = text, style = TextStyles.title.copy(color = AppColors.labelText)
        )
    }
}

/**
 * The image is clipped to 8dp corners, separately from the 4dp background shape that callers put
 * on the modifier.
 */
@Composable
fun thumbnailItem(thumbnail: String, modifier: Modifier) {
    RemoteImage(thumbnail, modifier = modifier.clip(RoundedCornerShape(8.dp)), alignment = Alignment.BottomCenter)
}


/**
 * Every image gets weight 1 and a square aspect ratio, so the width of one slot is the row width
 * divided by the total weight in the branch taken.
 */
@Composable
fun thumbnailRow(
    thumbnails: ImmutableList<String>,
    text: String,
    modifier: Modifier = Modifier
) {
    // Free slots out of five
    val count = 5 - thumbnails.size
    Box(contentAlignment = Alignment.TopStart) {
        // The height is capped at 64dp, and the square images take their size from the width each
        // weight gives them.
        Row(
            modifier = modifier.fillMaxWidth(1f).requiredHeightIn(max = 64.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Branches on free slots. 0 means exactly five thumbnails. 1..5 means four to no
            // thumbnails. A negative count means more than five.
            when (count) {
                0 -> {
                    // With exactly five items, take(5) keeps them all, so five equal slots fill
                    // the row.
                    thumbnails.take(5).forEach { thumbnail ->
                        thumbnailItem(
                            thumbnail,
                            Modifier
                                .fillMaxWidth(1f)
                                .weight(1f, true)
                                .aspectRatio(1f, true)
                                .background(
                                    AppColors.thumbnailBackground,
                                    RoundedCornerShape(4.dp)
                                )

                        )
                    }
                }

                in 1..5 -> {
                    // Fewer than five thumbnails, including an empty list, are all drawn here.
                    thumbnails.forEach { thumbnail ->
                        thumbnailItem(
                            thumbnail,
                            Modifier
                                .fillMaxWidth(1f)
                                .weight(1f, true)
                                .aspectRatio(1f, true)
                                .background(
                                    AppColors.thumbnailBackground,
                                    RoundedCornerShape(4.dp)
                                )

                        )
                    }
                    // The spacer weight equals the free slots, so every image keeps one fifth of
                    // the row. For example, two thumbnails give count 3, two images at weight 1
                    // and a spacer at weight 3, total 5. An empty list leaves only the spacer.
                    Spacer(modifier = Modifier.weight(count.toFloat(), true))
                }

                else -> {
                    // With more than five, four images at weight 1 share the width left after the
                    // fixed 48dp overflow tile. For example, eight thumbnails give count -3 and a
                    // label of +4.
                    thumbnails.take(4).forEach { thumbnail ->
                        thumbnailItem(
                            thumbnail,
                            Modifier
                                .fillMaxWidth(1f)
                                .weight(1f, true)
                                .aspectRatio(1f, true)
                                .background(
                                    AppColors.thumbnailBackground,
                                    RoundedCornerShape(4.dp)
                                )

                        )
                    }
                    // The full list size is passed, not count, because overflowLabel itself
                    // subtracts the four shown thumbnails.
                    overflowLabel(
                        text,
                        Modifier
                            .requiredWidth(48.dp)
                            .fillMaxHeight(1f)
                            .background(
                                AppColors.thumbnailBackground,
                                RoundedCornerShape(4.dp)
                            ),
                        thumbnails.size
                    )
                }
            }
        }
    }
}
