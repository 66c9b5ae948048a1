/*
 * First maps each source banner to a BannerState with resolved colours, then draws one card per
 * state in a LazyRow. A tap builds the ClickEvent from the state, its index and the section's list
 * position.
 */
package home.events

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.banner2.BannerState
import com.melvotec.consumer.feature.home.Section
import app.agecheck.AppColors
import designsystem.RemoteImage

/**
 * Compose content of a banner slider section: each banner as a card with its image, title and
 * subtitle, side by side; a tapped banner sends a [ClickEvent] with its link.
 */
@Composable
fun CategoryListContent(
    holder: CategoryViewHolder2,
    section: Section.DeepLinkMarketingBannerSlider,
) {
    // Colour strings go through Color.parseColor, which throws IllegalArgumentException on an
    // unparseable value; a null colour falls back to AppColors.textDefault.
    val items = section.banners.map { banner ->
        BannerState(
            banner.id,
            banner.trackingId,
            banner.title,
            banner.titleColor?.let { androidx.compose.ui.graphics.Color(Color.parseColor(it)) } ?: AppColors.textDefault,
            banner.subtitle,
            banner.subtitleColor?.let { androidx.compose.ui.graphics.Color(Color.parseColor(it)) } ?: AppColors.textDefault,
            banner.thumbnailImageUrl,
            banner.videoUrl,
            banner.button,
        )
    }
    // The content padding gives the row 16dp edges, and the gaps between cards come from the
    // spacers below.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
        // A spacer goes before every card but the first, so 8dp separates the cards with no extra
        // gap at the start.
        itemsIndexed(items) { index, banner ->
            if (index > 0) Spacer(Modifier.width(8.dp))
            Column(
                modifier = Modifier
                    .width(296.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(AppColors.bannerBackground)
                    // A tap sends the banner's link to the feed's listener.
                    .clickable {
                        // The deeplink is read from section.banners at the same index, which lines
                        // up because items is an in-order map of that list; a null title is sent
                        // as an empty string.
                        holder.actionListener(
                            ClickEvent(index, section.listPosition, banner.id, banner.trackingId, banner.title ?: "", section.banners[index].deeplink)
                        )
                    }
            ) {
                // The image spans the full 296dp card width at 120dp tall.
                RemoteImage(banner.thumbnailImageUrl, Modifier.width(296.dp).height(120.dp), banner.title)
                // Title and subtitle are drawn only when non-null, and only the subtitle has the
                // bottom padding that closes the card.
                banner.title?.let {
                    Text(it, color = banner.titleColor, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp))
                }
                banner.subtitle?.let {
                    Text(it, color = banner.subtitleColor, modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 12.dp))
                }
            }
        }
    }
}
