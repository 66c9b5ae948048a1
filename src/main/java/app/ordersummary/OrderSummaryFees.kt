/*
 * Renders the fee section of an order summary with Compose, all from one OrderSummaryState.
 * FeesReasonBottomSheetSurface is the outermost composable here. It places the FeeTooltip heading
 * and help row, then FeeExplanation. FeeExplanation lists the visible line items and ends with
 * Fees for any additional charges. PrimeCampaign stands apart and picks a subscription card or
 * detail for a given offer.
 */
package app.ordersummary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.testTag
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickable
import subscription.ui.SubscriptionCard
import subscription.ui.SubscriptionDetail
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun Fees(item: OrderSummaryState) {
    // When the list is null or empty nothing is drawn, not even the heading, and the check also
    // smart-casts the list to non-null for the loop below.
    if (item.additionalFees.isNullOrEmpty()) return
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .testTag("additionalFees"),
    ) {
        // An explicit additionalFeesLabel wins, so even an empty string replaces the default; only
        // a null label falls back to the fees title resource.
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 8.dp),
            text = item.additionalFeesLabel ?: stringResource(id = R.string.app_order_summary_order_fees_title),
            style = TextStyles.sectionTitle.copy(color = AppColors.primary),
        )

        // Additional fees reuse the same line item rendering as the main list, but without the
        // blank-value visibility check used in FeeExplanation.
        for (it in item.additionalFees) {
            LineItemBlock(
                item = it,
            )
        }
    }
}

@Composable
fun FeeExplanation(item: OrderSummaryState) {
    Column {
        var index = 0
        // Every line item gets a slot in list order, wrapped in AnimatedVisibility so a later
        // change to its values animates it in or out.
        while (index < item.lineItems.size) {
            val lineItem = item.lineItems[index]

            // Only show the line item when it carries at least one non-blank value
            val hasDividers = !lineItem.value.isNullOrBlank() || !lineItem.highlightedValue.isNullOrBlank() || !lineItem.strikethroughValue.isNullOrBlank()
            // A row with only a label counts as empty and stays hidden, for example value null,
            // highlightedValue "" and strikethroughValue " ".
            AnimatedVisibility(
                visible = hasDividers,
            ) {
                LineItemBlock(
                    item = lineItem,
                )
            }
            index++
        }

        Fees(item)
    }
}

@Composable
fun FeesReasonBottomSheetSurface(
    item: OrderSummaryState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.background,
    radius: Dp = 16.dp,
    hasVerticalPadding: Boolean = true,
) {
    // Only decides the bottom spacing; the explanations themselves are not rendered here.
    val hasFeeExplanations = item.feeExplanations != null
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // With hasVerticalPadding false the tooltip sits above the rounded surface with no side
        // padding; with true it is drawn inside the surface with 16 dp padding, so one tooltip
        // appears either way.
        if (!hasVerticalPadding) {
            FeeTooltip(item = item, isStandardModeEnabled = false)
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(radius),
            color = backgroundColor,
        ) {
            Column {
                if (hasVerticalPadding) {
                    FeeTooltip(item = item)
                }
                FeeExplanation(item = item)
                // The 16 dp bottom gap appears only when feeExplanations is non-null.
                if (hasFeeExplanations) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}

@Composable
fun FeeTooltip(item: OrderSummaryState, isStandardModeEnabled: Boolean = true) {
    // Standard mode insets the title and help row by 16 dp on both sides, while the other mode is
    // flush.
    val tooltipPadding = if (isStandardModeEnabled) 16.dp else 0.dp
    Column {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = tooltipPadding, end = tooltipPadding),
            text = item.title,
            style = TextStyles.bodyStrong,
        )

        // Keying remember on item keeps the same click lambda across recompositions until item
        // changes.
        val onHelpClick = remember(item) { { item.helpClickAction() } }
        Row(
            modifier = Modifier
                .clickable(onClick = onHelpClick)
                .padding(start = tooltipPadding, top = 8.dp, end = tooltipPadding, bottom = 8.dp),
        ) {
            // Because fill is false, the weights only cap widths at about 90 and 10 percent, so a
            // short help text keeps the icon right beside it.
            Text(
                modifier = Modifier
                    .weight(0.9f, fill = false)
                    .padding(end = 8.dp),
                text = item.helpText,
                style = TextStyles.sectionTitle.copy(color = AppColors.secondary),
            )

            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.app_ic_information),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .weight(0.1f, fill = false)
                    .align(Alignment.CenterVertically),
                tint = AppColors.secondary,
            )
        }
    }
}

@Composable
fun PrimeCampaign(primeOffer: PrimeOffer?, onClick: () -> Unit){
    // A null offer renders nothing, and only the ad and trial cards receive onClick.
    when (primeOffer) {
        is PrimeOffer.PrimeSaving -> SubscriptionDetail(title = primeOffer.savingAmount)
        is PrimeOffer.PrimeUnlockFreeDelivery -> UnlockFreeDeliveryPrimeOffer(primeOffer.remainingAmount)
        is PrimeOffer.PrimeAd -> SubscriptionCard(
            savingsAmount = primeOffer.savingAmount,
            onClick = onClick
        )
        // PrimeTrial is matched as a single object rather than by type, so its card text comes
        // from string resources.
        PrimeOffer.PrimeTrial -> SubscriptionCard(
            title = stringResource(id = R.string.app_prime_order_summary_trial_card_title),
            description = stringResource(id = R.string.app_prime_order_summary_trial_card_content),
            onClick = onClick
        )
        null -> {}
    }
}
