/*
 * Lays out the text column of a product card from an InfoState: a price line, optional label info,
 * a title of at most two lines, and optional deposit, base price and packaging fee lines. The card
 * size picks the title style and the style for the detail lines, and STORY cards also get
 * horizontal padding. Every Text style here passes through withDisabledColor, so greyedOut swaps
 * only the colour to the disabled one and keeps sizes and decorations such as the strikethrough.
 */
package app.product2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import designsystem.formattedStringResource
import app.ui2.LabelInfo
import app.compose.foundation.conditional
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.immutableMapOf

/**
 * Composable function to display product information in a structured layout.
 *
 * @param productInfoState The [InfoState] to be displayed.
 * @param modifier Modifier to be applied to the root [Column].
 * @param productCardType The size of the product card to apply specific text styling.
 */
@Composable
fun ProductInfo(
    productInfoState: InfoState,
    modifier: Modifier = Modifier,
    productCardType: ProductCardSize = ProductCardSize.SMALL,
) {
    // Get size-specific text styles (title style and detail line style)

    val (headingStyle, priceTextStyle) = when (productCardType) {
        // SMALL, MEDIUM and STORY resolve to the same pair; only LARGE switches to subheading and
        // title.
        ProductCardSize.SMALL -> Pair(
            TextStyles.heading,
            TextStyles.largeTitle.copy(color = AppColors.textPrimary),
        )

        ProductCardSize.MEDIUM -> Pair(
            TextStyles.heading,
            TextStyles.largeTitle.copy(color = AppColors.textPrimary),
        )

        ProductCardSize.LARGE -> Pair(
            TextStyles.subheading,
            TextStyles.title.copy(color = AppColors.textPrimary),
        )

        ProductCardSize.STORY -> Pair(
            TextStyles.heading,
            TextStyles.largeTitle.copy(color = AppColors.textPrimary),
        )
    }

    // The 8 dp horizontal padding is requested only for STORY.
    Column(
        modifier = modifier.conditional(
            productCardType == ProductCardSize.STORY,
            { padding(horizontal = 8.dp) },
            null,
        ),
    ) {
        // Read once so every line below applies the same greyed-out decision.
        val greyedOut = productInfoState.greyedOut
        val oldPrice = productInfoState.oldPrice
        // With an old price, the current price becomes a promotion-filled pill followed by the
        // struck-through old price, bottom-aligned in one Row. Without one, only the plain current
        // price shows, and both branches tag it productPrice.
        if (oldPrice != null) {
            Row(verticalAlignment = Alignment.Bottom) {
                // clip and background share the 4 dp rounded shape, and padding comes after them,
                // so the text is inset 4 dp on each side inside the filled pill.
                Text(
                    text = productInfoState.currentPrice,
                    modifier = Modifier
                        .testTag("productPrice")
                        .clip(RoundedCornerShape(4.dp))
                        .background(AppColors.promotion, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                    style = withDisabledColor(TextStyles.priceLabel, greyedOut),
                )

                Spacer(Modifier.width(4.dp))

                // Strikethrough original price
                Text(
                    text = oldPrice,
                    modifier = Modifier.testTag("productDiscountedPrice"),
                    style = withDisabledColor(
                        TextStyles.title.copy(
                            color = AppColors.textPrimary,
                            textDecoration = TextDecoration.LineThrough,
                        ),
                        greyedOut,
                    ),
                )
            }
        } else {
            Text(
                text = productInfoState.currentPrice,
                modifier = Modifier.testTag("productPrice"),
                style = withDisabledColor(TextStyles.priceLabel, greyedOut),
            )
        }

        Spacer(Modifier.height(2.dp))

        // Price tags (Labels)
        productInfoState.labelProductInfoState?.let { labelProductInfoState ->
            LabelInfo(labelProductInfoState, Modifier.padding(bottom = 2.dp))
        }

        // Titles longer than two lines are cut with an ellipsis; this is the only place the
        // size-specific heading style is used.
        Text(
            text = productInfoState.title,
            modifier = Modifier.testTag("productTitle"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = withDisabledColor(headingStyle, greyedOut),
        )
        Spacer(Modifier.height(2.dp))

        // Deposit Info

        productInfoState.deposit?.let { deposit ->

            Text(
                text = deposit,
                style = withDisabledColor(priceTextStyle, greyedOut),
            )
        }

        // Unlike deposit and packagingFee, which are only null-checked, an empty base price is
        // skipped too, so the template never shows with a blank value.
        if (!productInfoState.basePriceWithUnit.isNullOrEmpty()) {
            // The value is passed in a map keyed by R.string.base_price_2 together with the
            // base_price_1 template; the packaging fee line below follows the same pattern.
            Text(
                text = formattedStringResource(
                    R.string.base_price_1,
                    immutableMapOf(R.string.base_price_2 to productInfoState.basePriceWithUnit),
                ),
                style = withDisabledColor(priceTextStyle, greyedOut),
            )
        }

        // Packaging Fee
        productInfoState.packagingFee?.let { fee ->
            Text(
                text = formattedStringResource(
                    R.string.packaging_fee,
                    immutableMapOf(R.string.packaging_fee_value to fee),
                ),
                style = withDisabledColor(priceTextStyle, greyedOut),
            )
        }
    }
}

// Applies the disabled text color if needed
fun withDisabledColor(textStyle: TextStyle, isDisabled: Boolean): TextStyle =
    if (isDisabled) textStyle.copy(color = AppColors.textDisabled) else textStyle
