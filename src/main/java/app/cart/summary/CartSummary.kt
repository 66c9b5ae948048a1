/*
 * Renders the cart's price summary by turning a CartSummaryState of preformatted strings into an
 * OrderSummaryState and passing it to OrderSummary. Subtotal, discount, delivery, rush-order and
 * tip make up the main line items. The delivery and rush-order rows are built by toFeeRow, which
 * returns no row for a null FeeState. Recycling deposit and other fees form a separate
 * additional-fees list. The Prime banner state maps one-to-one onto the order summary's offer
 * types, and the V2 flag picks background and elevation.
 */
package app.cart.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.cart.model.Price
import app.cart.model.format
import app.compose.foundation.testTag
import app.ordersummary.OrderSummary
import app.ordersummary.OrderSummaryLineItem
import app.ordersummary.PrimeOffer as OrderSummaryOfferState
import app.ordersummary.OrderSummaryState
import app.ordersummary.OrderSummaryTotal
import kotlinx.collections.immutable.toImmutableList

/**
 * Resource strings are resolved here during composition, so the state carries only amounts and
 * flags. A null onJoinPrimeClick is replaced by a no-op before it reaches OrderSummary.
 */
@Composable
fun CartSummary(
    state: CartSummaryState,
    onDeliveryInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
    onJoinPrimeClick: (() -> Unit)? = {},
) {
    // listOfNotNull always keeps the subtotal, discount and tip rows. It drops the delivery or
    // rush-order row when toFeeRow returns null, so a cart without a priority fee shows four rows.
    val summaryItems = listOfNotNull(
        OrderSummaryLineItem(
            label = stringResource(R.string.price_summary_item_subtotal),
            value = state.subtotalPrice,
            testTag = "subtotalPrice",
        ),
        OrderSummaryLineItem(
            label = stringResource(R.string.price_summary_item_discount),
            highlightedValue = state.discount,
            highlightedColor = AppColors.highlightedColor,
            highlightedBackgroundColor = AppColors.highlightedBackgroundColor,
            testTag = "discount",
        ),
        toFeeRow(
            label = stringResource(id = R.string.price_summary_item_delivery),
            feeState = state.deliveryFeeState,
            testTag = "deliveryFee",
        ),
        toFeeRow(
            label = stringResource(id = R.string.price_summary_item_rush_order),
            feeState = state.priorityDeliveryFeeState,
            testTag = "priorityDeliveryFee",
        ),
        OrderSummaryLineItem(
            label = stringResource(R.string.price_summary_item_tip),
            value = state.riderTip,
            testTag = "riderTip",
        ),
    ).toImmutableList()
    // A present, non-empty recycling deposit comes first, followed by the other fees in state
    // order. An empty result is passed on as null rather than an empty list.
    val additionalFees = buildList {
        if (!state.recyclingDeposit.isNullOrEmpty()) {
            add(
                OrderSummaryLineItem(
                    label = stringResource(R.string.price_summary_item_recycling_deposit),
                    value = state.recyclingDeposit,
                    testTag = "recyclingDeposit",
                ),
            )
        }

        // A fee with a string resource gets the localized label, otherwise its raw name; the raw
        // name is the test tag in both cases.
        state.additionalFees.forEach { additionalFee ->
            add(
                OrderSummaryLineItem(
                    label = additionalFee.nameRes?.let { stringResource(it) } ?: additionalFee.name,
                    value = additionalFee.price,
                    testTag = additionalFee.name,
                ),
            )
        }
    }
        .takeIf { it.isNotEmpty() }
        ?.toImmutableList()
    val orderSummaryState = OrderSummaryState(
        title = stringResource(R.string.cart_view_summary_header),
        helpText = stringResource(R.string.cart_fee_info_content_description),
        onHelpTextClick = onDeliveryInfoClick,
        lineItems = summaryItems,
        additionalFeesLabel = stringResource(R.string.price_summary_additional_fees),
        additionalFees = additionalFees,
        total = OrderSummaryTotal(
            label = stringResource(R.string.price_summary_item_total),
            value = state.totalPrice,
            labelDescription = stringResource(R.string.cart_fee_info_totalLabel_description),
        ),
        primeBannerState = when (val primeBannerState = state.primeBannerState) {
            // Each PrimeState variant becomes the offer type of the same name with the same
            // amount; a missing banner stays null.
            null -> null
            is PrimeState.PrimeAd -> OrderSummaryOfferState.PrimeAd(
                savingAmount = primeBannerState.savingAmount,
            )
            is PrimeState.PrimeSaving -> OrderSummaryOfferState.PrimeSaving(
                savingAmount = primeBannerState.savingAmount,
            )
            is PrimeState.PrimeUnlockFreeDelivery -> OrderSummaryOfferState.PrimeUnlockFreeDelivery(
                remainingAmount = primeBannerState.remainingAmount,
            )
            PrimeState.PrimeTrial -> OrderSummaryOfferState.PrimeTrial
        },
        onJoinPrimeClick = onJoinPrimeClick ?: {},
    )
    // The test tag and non-dismissible setting are fixed. With the V2 flag the summary gets the V2
    // background and 16 dp elevation, otherwise the default background and 8 dp.
    OrderSummary(
        state = orderSummaryState,
        modifier = modifier.testTag("cartSummaryComponent"),
        backgroundColor = if (state.isV2Enabled) {
            AppColors.v2BackgroundColor
        } else {
            AppColors.backgroundColor
        },
        elevation = if (state.isV2Enabled) {
            16.dp
        } else {
            8.dp
        },
        isDismissible = false,
    )
}

/**
 * Builds one fee row from a FeeState and must be composable only because it resolves string
 * resources. Free and DiscountedFeeFree show the highlighted free-delivery text, PrimeSaving
 * strikes through the saved amount beside a formatted zero, and DiscountedFee strikes through the
 * original amount beside the discounted one.
 */
@Composable
fun toFeeRow(label: String, feeState: FeeState?, testTag: String) = when (feeState) {
    null -> null
    is FeeState.Fee -> OrderSummaryLineItem(
        label = label,
        value = feeState.amountText,
        testTag = testTag,
    )
    FeeState.Free -> OrderSummaryLineItem(
        label = label,
        highlightedValue = stringResource(R.string.price_summary_free_delivery_value),
        highlightedColor = AppColors.highlightedColor,
        highlightedBackgroundColor = AppColors.highlightedBackgroundColor,
        testTag = testTag,
    )
    is FeeState.PrimeSaving -> OrderSummaryLineItem(
        label = label,
        strikethroughValue = feeState.amountText,
        highlightedValue = Price.ZERO.format(),
        testTag = testTag,
    )
    is FeeState.DiscountedFee -> OrderSummaryLineItem(
        label = label,
        value = feeState.discountedAmountText,
        strikethroughValue = feeState.originalAmountText,
        testTag = testTag,
    )
    is FeeState.DiscountedFeeFree -> OrderSummaryLineItem(
        label = label,
        strikethroughValue = feeState.originalAmountText,
        highlightedValue = stringResource(R.string.price_summary_free_delivery_value),
        highlightedColor = AppColors.highlightedColor,
        highlightedBackgroundColor = AppColors.highlightedBackgroundColor,
        testTag = testTag,
    )
}
