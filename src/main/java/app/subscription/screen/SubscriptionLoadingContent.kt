/*
 * Lays out the scrollable body of the subscription screen from the view state. It shows, in order,
 * an optional savings row and an optional banner, then one plan card per membership item with a
 * divider under each. After those come the benefits list when it is non-empty and a fixed bottom
 * spacer. Membership items with showChevron set get a callback that reports their id through
 * onItemClick; the rest get null and stay inert.
 */
package app.subscription.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.banner as BannerMessage
import app.ui2.BannerState
import app.agecheck.AppColors
import app.ui.hilt.BannerLevel
import app.ui.hilt.ManageItemId
import app.ui.hilt.ZenteRioV2ViewState
import subscription.ui.SavingsRow

@Composable
fun SubscriptionLoadingContent(
    state: ZenteRioV2ViewState,
    onItemClick: (ManageItemId) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        state.memberCardState?.let { memberCard ->
            SavingsRow(
                label = memberCard.savingsLabel,
                amount = memberCard.savingsAmount,
                modifier = Modifier.padding(16.dp),
            )
        }

        state.bannerState?.let { banner ->
            val bannerState = when (banner.type) {
                BannerLevel.INFO -> BannerState.Information(banner.title, banner.subtitle)
                BannerLevel.WARNING -> BannerState.Warning(banner.title, banner.subtitle)
            }
            BannerMessage(
                state = bannerState,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        state.membershipItems.forEach { item ->
            val onClick = if (item.showChevron) {
                // The callback is remembered per item, keyed on both onItemClick and the item, so
                // it is rebuilt only when either changes.
                remember(onItemClick, item) { { onItemClick(item.id) } }
            } else {
                null
            }
            PlanCard(item = item, onClick = onClick)
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = AppColors.divider,
                thickness = 0.5.dp,
            )
        }

        // The 24dp gap is added only together with the benefits, so an empty list leaves no extra
        // space.
        if (state.benefits.isNotEmpty()) {
            Spacer(modifier = Modifier.height(24.dp))
            SubscriptionItemList(items = state.benefits)
        }

        // This 100dp spacer is always added, even when every optional section above is absent.
        Spacer(modifier = Modifier.height(100.dp))
    }
}
