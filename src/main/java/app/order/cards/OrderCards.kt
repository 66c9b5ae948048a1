/*
 * Parses server-driven UI payload maps into an order summary card and a feedback card, and renders
 * each with its composable. Each handler object pairs a type string with a parser and a renderer.
 * The parser returns null when a required field is missing. The renderer casts its argument back
 * to that parser's state type. Tap callbacks close over the given SduiActionHandler and dispatch
 * CardOrderAction values.
 */
package app.order.cards

import app.agecheck.AppColors
import app.ordersummary.OrderSummaryFeeExplanation
import app.ordersummary.OrderSummaryFeeExplanationsState
import app.ordersummary.OrderSummaryLineItem
import app.ordersummary.OrderSummaryState
import app.ordersummary.OrderSummaryTotal
import app.ordersummary.feesSheet
import app.feedback.model.FeedbackCard
import app.feedback.model.FeedbackCardState
import app.priratro.SduiComponent
import app.priratro.SduiActionHandler
import app.priratro.SduiComponentHandler
import app.priratro.SduiPayload
import app.priratro.StyledIcons
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

object OrderCards {

    val orderSummaryCardType = object : SduiComponentHandler<CardOrderSummaryState> {
        override val type = "cardordersummary"
        override fun componentClass() = CardOrderSummaryState::class.java

        // Returns null when title, help_text, line_items or total is missing, or when no line item
        // parses. Additional fees, refund amount and fee explanations may be absent.
        override fun parseContent(content: Map<String, Any?>?, actionHandler: SduiActionHandler): CardOrderSummaryState? {
            val p = SduiPayload(content)
            if (content == null) return null
            val title = p.findString("title") ?: return null
            val helpText = p.findString("help_text") ?: return null
            val onHelpTextClick = {
                actionHandler.handleAction(CardOrderAction.HowFeesAreCalculated)
            }

            val lineItemsRaw = p.findList("line_items") ?: return null
            // Entries that fail parseLineItem are dropped. If none remain, for example two items
            // that both lack value, the non-local return rejects the whole card.
            val lineItems = lineItemsRaw.mapNotNull { item -> parseLineItem(item) }.ifEmpty { return null }

            val additionalFeesRaw = p.findList("additional_fees")
            // An empty or fully invalid additional_fees list becomes null instead of rejecting the
            // card.
            val additionalFees = additionalFeesRaw
                ?.mapNotNull { parseLineItem(it) }
                ?.ifEmpty { null }
                ?.toImmutableList()

            // A total map without label or value makes parseTotal return null, which rejects the
            // card. refund_amount uses the same parser but may be absent.
            val total = p.findMap("total")?.let { parseTotal(it) } ?: return null
            val refundAmount = p.findMap("refund_amount")?.let { parseTotal(it) }

            val orderSummaryState = OrderSummaryState(
                title = title,
                helpText = helpText,
                onHelpTextClick = onHelpTextClick,
                lineItems = lineItems.toImmutableList(),
                additionalFees = additionalFees,
                total = total,
                refundAmount = refundAmount,
            )

            // Fee explanations are optional: incomplete data leaves them out instead of dropping the card
            var feeExplanations: OrderSummaryFeeExplanationsState? = null
            p.findMap("fee_explanations")?.let { feeExpContent ->
                val feField = SduiPayload(feeExpContent)
                // Each return@let leaves feeExplanations null. That happens when title, cta_text
                // or fees is missing, or when no fee entry has both title and description.
                feeExplanations = OrderSummaryFeeExplanationsState(
                    feField.findString("title") ?: return@let,
                    feField.findString("cta_text") ?: return@let,
                    feField.findList("fees")?.let {
                        it.mapNotNull { parseFeeExplanation(it) }.ifEmpty { null }
                    }?.toImmutableList() ?: return@let,
                    {},
                )
            }

            return CardOrderSummaryState(orderSummaryState, feeExplanations)
        }

        @Composable
        override fun renderContent(state: SduiComponent) {
            // The cast requires a CardOrderSummaryState, and any other component type throws here.
            val s = state as CardOrderSummaryState
            feesSheet(state = s.state)
        }
    }

    val feedbackCardType = object : SduiComponentHandler<CardFeedbackState> {
        override val type = "cardfeedback"
        override fun componentClass() = CardFeedbackState::class.java

        override fun parseContent(content: Map<String, Any?>?, actionHandler: SduiActionHandler): CardFeedbackState? {
            if (content == null) return null
            // Fields are read by direct cast rather than through SduiPayload, so a value of
            // another type counts as missing.
            val iconName = content["icon_type"] as? String ?: return null
            val icon = StyledIcons.forName(iconName)
            val title = content["title"] as? String ?: return null
            val body = content["body"] as? String ?: return null
            val cardOnClick = {
                actionHandler.handleAction(CardOrderAction.FeedbackCardClicked)
            }
            return CardFeedbackState(
                FeedbackCardState(icon.drawableRes, icon.tint, icon.backgroundColor, title, body, cardOnClick),
            )
        }

        @Composable
        override fun renderContent(state: SduiComponent) {
            val s = state as CardFeedbackState
            FeedbackCard(s.state)
        }
    }

    /**
     * Requires label and value as strings, with an optional pre_discount_value shown struck
     * through. value_style is lowercased first, so "Positive" and "POSITIVE" both match. A missing
     * or unknown style gives a plain row.
     */
    fun parseLineItem(item: Map<String, Any?>?): OrderSummaryLineItem? {
        val label = item?.get("label") as? String ?: return null
        val value = item?.get("value") as? String ?: return null
        val preDiscountValue = item?.get("pre_discount_value") as? String
        val valueStyle = (item?.get("value_style") as? String)?.lowercase()

        val style = when (valueStyle) {
            "positive" -> FeeTableContent.POSITIVE
            "negative" -> FeeTableContent.NEGATIVE
            else -> null
        }

        val (textColor, bgColor) = when (style) {
            FeeTableContent.NEGATIVE ->
                AppColors.negativeText to AppColors.negativeBackground
            FeeTableContent.POSITIVE ->
                AppColors.positiveText to AppColors.positiveBackground
            null -> null to null
        }

        // The when above sets both colours together. For example, value_style "negative" puts
        // value into highlightedValue with the negative text and background colours.
        return if (textColor != null && bgColor != null) {
            OrderSummaryLineItem(
                label = label,
                strikethroughValue = preDiscountValue,
                highlightedValue = value,
                highlightedColor = textColor,
                highlightedBackgroundColor = bgColor,
            )
        } else {
            OrderSummaryLineItem(label = label, value = value, strikethroughValue = preDiscountValue)
        }
    }

    /**
     * Requires label and value. vat_label is optional and is passed last to OrderSummaryTotal.
     */
    fun parseTotal(total: Map<String, Any?>): OrderSummaryTotal? {
        val label = total["label"] as? String ?: return null
        val vatLabel = total["vat_label"] as? String
        val value = total["value"] as? String ?: return null
        return OrderSummaryTotal(label, value, vatLabel)
    }

    private fun parseFeeExplanation(item: Map<String, Any?>?): OrderSummaryFeeExplanation? {
        val title = item?.get("title") as? String ?: return null
        val description = item?.get("description") as? String ?: return null
        return OrderSummaryFeeExplanation(title, description)
    }
}
