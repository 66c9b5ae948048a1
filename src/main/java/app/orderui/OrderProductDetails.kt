/*
 * Lays out the text column for an ordered product: price, then a title clipped to two lines, then
 * unit price and deposit fee when present. The isStandalone flag reaches every text through
 * emphasizeIf, which swaps in the emphasis color.
 */
package app.orderui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
internal fun OrderProductDetails(
    state: OrderProductItem,
    modifier: Modifier,
    isStandalone: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.price,
            modifier = Modifier.testTag(id = "productPrice"),
            style = TextStyles.smallLabel.emphasizeIf(isStandalone)
        )

        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = state.title,
            modifier = Modifier.testTag(id = "productTitle"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.heading.emphasizeIf(isStandalone)
        )

        Spacer(modifier = Modifier.height(2.dp))

        // A null unit price or deposit fee emits nothing, and no spacer follows either, so when
        // both are absent the column ends with the 2dp spacer after the title.
        state.unitPrice?.let { price ->
            Text(
                text = price,
                style = TextStyles.largeTitle.copy(color = AppColors.secondaryText).emphasizeIf(isStandalone)
            )
        }

        state.depositFee?.let { depositFee ->
            Text(
                text = depositFee,
                style = TextStyles.largeTitle.copy(color = AppColors.secondaryText).emphasizeIf(isStandalone)
            )
        }
    }
}

/**
 * Returns a copy with only the color replaced when enabled, else this same style unchanged;
 * because it runs after copy(color = secondaryText), emphasis overrides the secondary color.
 */
internal fun TextStyle.emphasizeIf(enabled: Boolean) = if (enabled) {
    copy(color = AppColors.emphasisText)
} else {
    this
}
