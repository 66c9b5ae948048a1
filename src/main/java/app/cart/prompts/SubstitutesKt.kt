/*
 * Draws a substitute product card and picks its layout from the card's subtype. SubstituteItem
 * sends LimitedQuantity and Unavailable cards to their own item composables. Each of those wraps
 * its content in a full-width Surface with 8dp rounded corners and its own background color. Both
 * private content columns show the card title, the product title and a price line, and the
 * limited-quantity column adds a stock line.
 */
package app.cart.prompts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard

/**
 * Card for a LimitedQuantity item, drawn on AppColors.limitedQuantityCard.
 */
@Composable
fun SubstituteLimitedQuantityItem(
    item: SubstituteCard.LimitedQuantity,
    modifier: Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = AppColors.limitedQuantityCard
    ) {
        LimitedQuantityContent(item)
    }
}

/**
 * Both branches receive the same modifier, so the caller's sizing applies whichever card is drawn.
 */
@Composable
fun SubstituteItem(
    product: SubstituteCard,
    modifier: Modifier
) {
    when (product) {
        is SubstituteCard.LimitedQuantity -> {
            SubstituteLimitedQuantityItem(
                item = product,
                modifier = modifier
            )
        }
        is SubstituteCard.Unavailable -> {
            SubstituteVariantItem(product, modifier)
        }
    }
}

/**
 * Same surface as the limited-quantity card, but drawn on AppColors.unavailableCard.
 */
@Composable
fun SubstituteVariantItem(
    item: SubstituteCard.Unavailable,
    modifier: Modifier
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = AppColors.unavailableCard
    ) {
        UnavailableContent(item)
    }
}

// The card's title, then the product with its price and unit; the limited card adds the amounts.
@Composable
private fun UnavailableContent(item: SubstituteCard.Unavailable) {
    Column(Modifier.padding(12.dp)) {
        Text(item.cardTitle, style = TextStyles.caption, color = AppColors.textSecondary)
        Text(item.productTitle, style = TextStyles.bodyStrong)
        // Price and base price with unit share one line, separated by two spaces.
        Text("${item.price}  ${item.basePriceWithUnit}", style = TextStyles.body)
    }
}

/**
 * Shows the same three lines as UnavailableContent, then a fourth line with
 * amountLeftInStockDescription.
 */
@Composable
private fun LimitedQuantityContent(item: SubstituteCard.LimitedQuantity) {
    Column(Modifier.padding(12.dp)) {
        Text(item.cardTitle, style = TextStyles.caption, color = AppColors.textSecondary)
        Text(item.productTitle, style = TextStyles.bodyStrong)
        Text("${item.price}  ${item.basePriceWithUnit}", style = TextStyles.body)
        Text(item.amountLeftInStockDescription, style = TextStyles.body)
    }
}
