/*
 * Draws a story section as a horizontal lazy row. Each story becomes a tappable column holding a
 * ringed thumbnail and a caption. A tap goes back through the holder's action listener as
 * StorySelected carrying that story.
 */
package home.events

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.agecheck.AppColors
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.ActionViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import designsystem.RemoteImage

/**
 * Compose content of a story section: a row of story bubbles, each its thumbnail in a circle with
 * its title below. A story not seen yet has an accent ring, a seen one a grey ring. Tapping a
 * bubble selects its story.
 */
@Composable
fun StoryContent(holder: ActionViewHolder, section: Section.StorySection) {
    // The row has 16 dp padding on the sides and 12 dp between bubbles, and each bubble is 72 dp
    // wide.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The whole 72 dp column is the click target, so tapping the caption selects the story as
        // well.
        items(section.stories) { story ->
            Column(
                modifier = Modifier
                    .width(72.dp)
                    .clickable { holder.actionListener(HomeAction.StorySelected(story)) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Modifier order matters here. The 2 dp ring is drawn on the full 64 dp box, and
                // the 4 dp padding then leaves a 56 dp circle. Only that inner circle is clipped
                // and filled with the banner background behind the image. If the clip came first,
                // the ring would be cut away.
                RemoteImage(
                    story.thumbnail,
                    Modifier
                        .size(64.dp)
                        .border(2.dp, if (story.viewed) AppColors.BorderDefault else AppColors.accent, CircleShape)
                        .padding(4.dp)
                        .clip(CircleShape)
                        .background(AppColors.bannerBackground),
                    story.title,
                )
                // Captions wrap to at most two lines, end in an ellipsis beyond that, and are
                // centred under the 72 dp bubble.
                Text(
                    story.title,
                    fontSize = 12.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
