package app.cart.prompts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard

/**
 * This card and the unavailable card share full width and 8dp corners. They differ only in
 * background color and inner content.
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

@Composable
fun SubstituteItem(
    product: SubstituteCard,
    modifier: Modifier
) {
    // Each card type gets its own surface, and a card of any other type draws nothing.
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
