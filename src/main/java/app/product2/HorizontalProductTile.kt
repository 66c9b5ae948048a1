/*
 * Renders one product as a horizontal tile: an 80 dp square image with an optional sold-out label
 * and discount badge, the ProductInfo column beside it, and delete and stepper controls overlaid
 * at the bottom-end. Everything is read from one ProductTileState, and the tile's own actions
 * leave through onAction as TrackingEvent values: Detail for a tap on the tile, CountUpdated with
 * 0 for delete, and toTrackingEvent for stepper actions. The out-of-stock experiment variant
 * decides both the greying out and the stepper's sheet variant.
 */
package app.product2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import designsystem.RemoteImage
import app.agecheck.TextStyles
import app.cart.model.OosExperimentVariant
import app.ui2.BadgeSize
import app.ui2.LabelInfo
import app.compose.foundation.clickable as safeClickable
import androidx.compose.ui.platform.testTag
import app.action2.StepperItem
import stepper.StepperConfig

@Composable
fun HorizontalProductTile(
    state: ProductTileState,
    modifier: Modifier = Modifier,
    onAction: (TrackingEvent) -> Unit,
) {
    // Sets the image column width; with aspectRatio(1f) on the image, the image becomes an 80 x 80
    // dp square.
    val imageSize = 80.dp
    val isRemoveEnabled = state.isRemoveEnabled
    val isSoldOut = state.soldOut
    val title = state.title
    val experiment = state.oosExperimentVariant

    // Derived from the same state and handed to ProductInfo, which draws the price and text lines
    // to the right of the image.
    val info = InfoState(state)

    // The outer Box stacks its children, so LabelInfo at top-end and the control Row at bottom-end
    // are drawn over the tile content instead of taking space beside it.
    Box(
        modifier = modifier
            .testTag("horizontalProductTile:$title")
            .fillMaxWidth(),
    ) {
        // Taps on the image or the info column report Detail with the sku and tracking origin; the
        // delete button and stepper sit outside this Row.
        Row(modifier = Modifier.safeClickable { onAction(TrackingEvent.Detail(state.sku, state.trackingOrigin)) }) {
            // Image with the sold-out label and the discount badge on top of it
            Box(
                modifier = Modifier.width(imageSize),
            ) {
                // Greying out needs both a sold-out product and the CONTROL variant. Every other
                // variant keeps full alpha and shows no sold-out label, even when the product is
                // sold out.
                val shouldGreyOut = isSoldOut && experiment == OosExperimentVariant.CONTROL
                // Modifier order matters here: the rounded background is drawn first, clip rounds
                // the corners, and padding insets the picture 4 dp inside that square; alpha drops
                // to 0.6 only when shouldGreyOut is true.
                RemoteImage(
                    url = state.imageUrl,
                    modifier = Modifier
                        .background(AppColors.backgroundSecondary, RoundedCornerShape(8.dp))
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .padding(4.dp)
                        .alpha(if (shouldGreyOut) 0.6f else 1f),
                    contentDescription = "product image of $title",
                )

                // Uses the same flag as the alpha, so the dimmed image and the label always appear
                // together.
                if (shouldGreyOut) {
                    // Spans the full 80 dp width at the top, with only its top corners rounded to
                    // match the image's 8 dp radius.
                    Text(
                        text = stringResource(R.string.sold_out),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                AppColors.neutralLight,
                                RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
                            )
                            .padding(horizontal = 4.dp)
                            .align(Alignment.TopCenter)
                            .testTag("soldOutLabel"),
                        textAlign = TextAlign.Center,
                        style = TextStyles.title.copy(color = AppColors.textSecondary),
                    )
                }

                // Needs both hasDiscount() and a non-null discountPercentage; a value of 10
                // renders as "-10%". Because it is drawn after the sold-out label, the badge sits
                // over that label at top-end.
                if (state.hasDiscount()) {
                    state.discountPercentage?.let { discount ->
                        LabelDiscount(
                            LabelDiscountState(
                                "-${discount.toInt()}%",
                                BadgeSize.SMALL,
                                AppColors.onPromotion,
                                AppColors.promotion,
                            ),
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(4.dp),
                        )
                    }
                }
            }

            Spacer(Modifier.width(8.dp))

            ProductInfo(
                productInfoState = info,
                modifier = Modifier.padding(top = 8.dp),
            )
        }

        state.labelProductInfoState?.let { labelInfoState ->
            LabelInfo(labelInfoState, Modifier.align(Alignment.TopEnd))
        }

        // Only as wide as its controls and aligned bottom-end, so the delete button and stepper
        // overlay the lower right of the tile.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.BottomEnd),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Removal goes through the count path: it reports CountUpdated with a count of 0 and
            // carries mdq and isDuplicatedMdqProduct along.
            if (isRemoveEnabled) {
                Image(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "Delete",
                    modifier = Modifier
                        .testTag("button_delete")
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, AppColors.neutralLight, RoundedCornerShape(8.dp))
                        .background(AppColors.backgroundPrimary)
                        .safeClickable { onAction(TrackingEvent.CountUpdated(state.sku, 0, state.trackingOrigin, state.mdq, state.isDuplicatedMdqProduct)) },
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(AppColors.textPrimary),
                )
            }
            // When the stepper is shown, state.disabled switches it to Disabled mode instead of
            // hiding it.
            if (state.stepperVisible) {
                // BOTTOM_SHEET becomes LABEL_AND_BOTTOM_SHEET only when the product is sold out and
                // removal is enabled. Any other case passes the experiment through unchanged.
                val effectiveExperiment = if (isSoldOut && isRemoveEnabled && experiment == OosExperimentVariant.BOTTOM_SHEET) {
                    OosExperimentVariant.LABEL_AND_BOTTOM_SHEET
                } else {
                    experiment
                }

                // count comes only from state and this composable never changes it, so the
                // displayed count moves only after the caller supplies a new state.
                val stepperState = StepperConfig(
                    count = state.count,
                    maxCount = state.max,
                    mode = if (state.disabled) StepperConfig.Mode.Disabled else StepperConfig.Mode.Default,
                    cartItemAction = effectiveExperiment.toSheetVariant(),
                    deliveryState = state.interactionBlockReason,
                    dontShowOOS = state.isDuplicatedMdqProduct,
                )
                // Each stepper action is converted together with the current state before it
                // reaches onAction, so callers only see TrackingEvent values.
                StepperItem(
                    stepper = stepperState,
                    modifier = Modifier.size(32.dp, 96.dp),
                    onAction = { stepperAction -> onAction(stepperAction.toTrackingEvent(state)) },
                )
            }
        }
    }
}
