/*
 * Draws one state of the delivery-fee message as a clickable row: an arrow when expanded, the text
 * with its params filled in, and an info icon when the raw text is not blank. It extends
 * AnimatedContentScope, so it is called from inside AnimatedContent content such as
 * DeliveryFeeTiersContent. isExpanded switches the alignment and colors between the two layouts.
 */
package delivery.tiers

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui.extensions.replaceParams
import modifiers.clickableArea as appClickable
import app.compose.foundation.testTag as withTestTag
import kotlin.text.isNotBlank

/**
 * Content composable for different states of the delivery fee progress message
 */
@Composable
fun AnimatedContentScope.DeliveryFeeProgressContent(
  isExpanded: Boolean,
  onInfoClicked: () -> Unit,
  textWithParams: TextWithParams
) {
  val text = textWithParams.text
  // The heading style sets the text and, through its lineHeight, the row's minimum height. For
  // example, a 20sp line height at font scale 1 gives 20.dp, so the row is at least 20 * 2 + 4 =
  // 44.dp tall, and a one-line message keeps the same height as a two-line one.
  val textStyle = TextStyles.heading
  // Room for two lines of text plus a small margin
  val minHeight = with(LocalDensity.current) { textStyle.lineHeight.toDp() } * 2 + 4.dp
  // Reused as the vertical padding, the corner radius of the click area and the text's end
  // padding.
  val spacing = 8.dp

  // Padding comes before the clip and click modifiers, so the vertical padding sits outside the
  // rounded clickable area.
  Row(
    modifier = Modifier
        .padding(vertical = spacing)
        .defaultMinSize(minHeight = minHeight)
        .fillMaxWidth()
        .clip(RoundedCornerShape(spacing))
        .appClickable { onInfoClicked() },
    horizontalArrangement = if (isExpanded) Arrangement.Start else Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Progress indicator if needed
    if (isExpanded) {
      // The arrow and its 12.dp gap appear only in the expanded layout.
      Image(
        painterResource(R.drawable.ic_indicator_arrow_expanded),
        contentDescription = null
      )
      Spacer(Modifier.width(12.dp))
    }
    // Message text
    Text(
      text = text.replaceParams(textWithParams.params),
      modifier = Modifier
          .withTestTag("deliveryFeeProgressBar")
          .weight(1f, fill = false)
          .padding(end = spacing),
      color = if (isExpanded) AppColors.accent else AppColors.surface,
      textAlign = if (isExpanded) TextAlign.Start else TextAlign.Center,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2,
      style = textStyle
    )

    // Tests the template text, not the text after replaceParams, so empty or whitespace-only text
    // leaves the row with no icon.
    if (text.isNotBlank()) {
      // Info icon shown whenever there is a message
      Icon(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = null,
        modifier = Modifier.withTestTag("progressBarInfo").size(16.dp),
        tint = if (isExpanded) AppColors.accent else AppColors.surface
      )
    }
  }
}
