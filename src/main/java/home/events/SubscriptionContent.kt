/*
 * Renders the subscription card in the feed and reports it as viewed. A hidden section returns
 * before anything else runs. A visible one launches the viewed action keyed on the section, then
 * shows the title and, when set, the formatted starting price.
 */
package home.events

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.cart.model.PriceFormatter
import com.melvotec.consumer.feature.home.R
import com.melvotec.consumer.feature.home.Section
import com.melvotec.consumer.feature.home.ui.adapter.ComposeActionViewHolder
import com.melvotec.consumer.feature.home.ui.adapter.HomeAction
import com.melvotec.consumer.feature.home.ui.adapter.SubscriptionViewedAction

/**
 * Compose content of the subscription section: a card with the starting price, reported as viewed
 * when shown; a click opens the subscription. A hidden section shows nothing.
 */
@Composable
fun SubscriptionContent(section: Section.SubscriptionSection, holder: ComposeActionViewHolder) {
    // Returning early also skips the LaunchedEffect, so a hidden section is never reported as
    // viewed.
    if (!section.isVisible) return
    // Because the effect is keyed on the section, it reruns only when a different section value
    // arrives, not on every recomposition.
    LaunchedEffect(section) { holder.SubscriptionViewedAction() }
    // The first 16 dp padding spaces the card from its neighbours. The clip, background and click
    // then apply to the rounded card, and the second 16 dp pads the text inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.SurfaceSelected)
            .clickable { holder.actionListener(HomeAction.SubscriptionCardClick) }
            .padding(16.dp)
    ) {
        Text(stringResource(R.string.home_subscription_title), fontWeight = FontWeight.Bold)
        // Without a starting price, only the title shows.
        section.startingPrice?.let {
            Text(stringResource(R.string.home_subscription_price, PriceFormatter.format2(it, false)))
        }
    }
}
