/*
 * Renders an active delivery-fee state as a column, with the animated message on top and a rounded
 * tier progress bar below. The message goes through AnimatedContent keyed on textWithParams, so
 * each new value runs the slide-up transition. The subscribed flag sets the background, the
 * alignment and the expanded message layout, and a LaunchedEffect forwards triggered tracking data
 * to the callback.
 */
package delivery.tiers

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import kotlinx.collections.immutable.toImmutableList

/**
 * Used as the gap in dp between the progress bar's children, so 2f becomes 2.dp.
 */
const val progressBarWeight = 2f

@Composable
fun DeliveryFeeTiersContent(
  data: DeliveryFeeMessageWithProgressData,
  isExpanded: Boolean,
  onInfoClicked: () -> Unit
) {
  // The content lambda must render from newState, not data.textWithParams, so the outgoing content
  // keeps its old text while it slides out.
  AnimatedContent(
    targetState = data.textWithParams,
    transitionSpec = ContentTransitionFactory.slideUpTransition,
    contentAlignment = Alignment.TopCenter,
    label = "animatedContent"
  ) { newState ->
    DeliveryFeeProgressContent(
      isExpanded,
      onInfoClicked,
      newState
    )
  }

}

/**
 * Combined component that shows the delivery progress message and the tier progress
 */
@Composable
fun DeliveryFeeMessage(
  state: DeliveryFeeState.Active,
  onInfoClicked: () -> Unit,
  onTrackingTriggered: (TrackingData.Triggered) -> Unit,
  modifier: Modifier = Modifier
) {
  val data = state.deliveryFeeProgressData
  val subscribed = state.subscribed

  // Forward triggered tracking data whenever it changes
  LaunchedEffect(state.trackingData) {
    // Restarts only when state.trackingData changes, and the collector ignores any value that is
    // not Triggered.
    ProductRecommendationsCollector(state, onTrackingTriggered).invoke()
  }

  Column(
    modifier = modifier
        .fillMaxWidth()
        .background(if (subscribed) AppColors.surface else AppColors.accent)
        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
    horizontalAlignment = if (subscribed) Alignment.Start else Alignment.CenterHorizontally
  ) {
    // subscribed doubles as isExpanded, which chooses the arrow, the start-aligned text and the
    // accent text color.
    DeliveryFeeTiersContent(data, subscribed, onInfoClicked)

    Row(
      modifier = Modifier
          .fillMaxWidth()
          .clip(RoundedCornerShape(7.dp))
          .background(AppColors.accent),
      horizontalArrangement = Arrangement.spacedBy(progressBarWeight.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      DrawTierProgressBar(
        tiers = data.tiers.toImmutableList(),
        isHighlighted = subscribed,
        isPositive = data.allTiersComplete
      )
    }
  }
}
