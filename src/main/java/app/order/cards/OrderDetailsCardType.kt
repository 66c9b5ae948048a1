/*
 * Parses the order details card payload into an items card state and renders it. Each raw item map
 * becomes a product row. Taps on the order number and on the help control dispatch card actions.
 * The parser returns null when a required top-level field is missing. The renderer casts its
 * argument back to the parsed state.
 */
package app.order.cards

import app.format.StringResources
import app.orderui.OrderItemsCardState
import app.orderui.OrderItemsComponents
import app.orderui.OrderProductItem
import app.priratro.SduiComponent
import app.priratro.SduiActionHandler
import app.priratro.SduiComponentHandler
import app.priratro.SduiPayload
import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.toImmutableList

class OrderDetailsCardType(
    private val resources: StringResources,
) : SduiComponentHandler<CardOrderDetailsState> {
    override val type = "cardorderdetails"
    override fun componentClass() = CardOrderDetailsState::class.java

    /**
     * order_number, order_number_label, item_count and items must all be present, while warning is
     * optional.
     */
    override fun parseContent(content: Map<String, Any?>?, actionHandler: SduiActionHandler): CardOrderDetailsState? {
        val p = SduiPayload(content)
        if (content == null) return null
        val orderNumber = p.findString("order_number") ?: return null
        val orderNumberLabel = p.findString("order_number_label") ?: return null
        val itemCount = p.findString("item_count") ?: return null
        val itemsList = p.findList("items") ?: return null

        // Incomplete items are skipped
        val items = itemsList.map { item ->
            val field = SduiPayload(item)
            // A null entry maps to null. A missing title, quantity, price or thumbnail_url also
            // returns null from the map lambda, so filterNotNull keeps only complete rows. An
            // empty result still yields a card.
            item?.let {
                OrderProductItem(
                    title = field.findString("title") ?: return@map null,
                    quantity = field.findString("quantity") ?: return@map null,
                    price = field.findString("price") ?: return@map null,
                    thumbnailUrl = field.findString("thumbnail_url") ?: return@map null,
                    unitPrice = field.findString("unit_price"),
                    depositFee = field.findString("deposit_fee"),
                    refundLabel = field.findString("refund_label"),
                )
            }
        }.filterNotNull().toImmutableList()

        val warning = p.findString("warning")

        // Uses the plural string when more than one item remains, for example 3 gives
        // orders_remaining_products. A count of 1 or 0 gives the singular.
        val remainingItemsLabel: (Int) -> String = { remaining ->
            resources.getText(if (remaining > 1) R.string.orders_remaining_products else R.string.orders_remaining_product)
        }

        // The closure captures the parsed order number, so the copy action carries it.
        val onOrderNumberClick = {
            actionHandler.handleAction(CardOrderAction.CopyOrderNumber(orderNumber))
        }

        val onHelpClick = {
            actionHandler.handleAction(CardOrderAction.ExpandOrderItems)
        }

        return CardOrderDetailsState(
            OrderItemsCardState(
                orderNumberLabel = orderNumberLabel,
                orderNumberValue = orderNumber,
                productItems = items,
                warning = warning,
                remainingItemsLabel = remainingItemsLabel,
                onOrderNumberClick = onOrderNumberClick,
                onHelpClick = onHelpClick,
            ),
        )
    }

    @Composable
    override fun renderContent(state: SduiComponent) {
        val s = state as CardOrderDetailsState
        OrderItemsComponents.expandIcon(s.state)
    }
}
