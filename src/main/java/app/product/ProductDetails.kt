/*
 * Renders the product summary header from a ProductSummaryState: ProductInfo places labels, title,
 * CurrentPriceRow and PriceBlock in a column beside a favorite icon. The caller owns the favorite
 * flag and receives clicks through onFavoriteClicked; the only local state is the icon's scale
 * animation, which pulses whenever the flag changes.
 */
package app.product

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickable
import app.compose.foundation.testTag
import app.ui2.LabelInfo
import kotlinx.coroutines.delay

/**
 * Stacks up to three optional price lines in a fixed order: per-unit price, deposit, packaging
 * fee. Each is drawn only when non-null, so with all three null the Column is empty.
 */
@Composable
fun PriceBlock(
    state: ProductSummaryState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.pricePerUnit?.let { pricePerUnit ->
            Text(
                text = pricePerUnit,
                modifier = Modifier.testTag("pdpPricePerUnit"),
                style = TextStyles.largeTitle.copy(color = AppColors.primaryText)
            )
        }

        state.deposit?.let { deposit ->
            Text(
                text = deposit,
                modifier = Modifier.testTag("pdpDeposit"),
                style = TextStyles.largeTitle.copy(color = AppColors.primaryText)
            )
        }

        state.packagingFee?.let { packagingFee: String ->
            Text(
                text = packagingFee,
                modifier = Modifier.testTag("pdpPackagingFee"),
                style = TextStyles.largeTitle.copy(color = AppColors.primaryText)
            )
        }
    }
}

/**
 * The current price gets a highlight only when originalPrice is given, and that original price
 * then follows it struck through. With a null originalPrice, only the plain current price is
 * shown.
 */
@Composable
fun CurrentPriceRow(
    currentPrice: String,
    originalPrice: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Background comes before padding, so the 4dp horizontal padding sits inside the rounded
        // highlight.
        val priceModifier = if (originalPrice != null) {
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(AppColors.priceHighlight, RoundedCornerShape(4.dp))
                .padding(horizontal = 4.dp)
        } else {
            Modifier
        }
        // then() appends priceModifier after the test tag; in the no-original-price case it is the
        // empty Modifier and adds nothing.
        Text(
            text = currentPrice,
            modifier = Modifier
                .testTag("pdpCurrentPrice")
                .then(priceModifier),
            style = TextStyles.smallLabel
        )

        originalPrice?.let {
            Text(
                text = originalPrice,
                modifier = Modifier.testTag("pdpOriginalPrice"),
                style = TextStyles.tinyLabel.copy(color = AppColors.primaryText),
                textDecoration = TextDecoration.LineThrough,
            )
        }
    }
}

@Composable
fun ProductInfo(
    state: ProductSummaryState,
    onFavoriteClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val isFavorite = state.isFavorite
    // Remembered so the scale value survives recomposition; it rests at 1f between pulses.
    val scale = remember { Animatable(1f) }
    val favoriteState = rememberUpdatedState(isFavorite)
    // The description names the action a click would take, so it flips with the flag.
    val favoriteDescription = if (isFavorite) "Unfavorite" else "Favorite"
    // Pulse the favorite icon whenever the favorite state changes
    LaunchedEffect(favoriteState.value) {
        // The pulse goes 1 to 1.2 to 0.8 and back to 1, taking 125 + 50 + 125 + 50 + 125 = 475ms
        // in total.
        scale.animateTo(1.2f, keyframes { durationMillis = 125 })
        delay(50)
        scale.animateTo(0.8f, keyframes { durationMillis = 125 })
        delay(50)
        scale.animateTo(1f, keyframes { durationMillis = 125 })
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Weight lets the text column take all width left after the icon, so long titles wrap
        // instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // A null list omits the row; otherwise labels wrap onto new lines with 4dp gaps both
            // ways.
            state.labelProductInfoStates?.let { labelProductInfoStates ->
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    labelProductInfoStates.forEach { labelProductInfoState ->
                        LabelInfo(labelProductInfoState)
                    }
                }
            }

            Text(
                text = state.title,
                modifier = Modifier.testTag("pdpTitle"),
                style = TextStyles.title
            )

            CurrentPriceRow(
                currentPrice = state.currentPrice,
                originalPrice = state.originalPrice
            )

            PriceBlock(state)
        }

        // Clip and clickable come before padding, so they cover the 8dp padding too; scale comes
        // last, so it affects only the drawn icon inside.
        Image(
            painter = painterResource(if (isFavorite) R.drawable.fav_true else R.drawable.fav_false),
            contentDescription = favoriteDescription,
            modifier = Modifier
                .testTag("favoriteButton")
                .clip(CircleShape)
                .clickable(onClick = onFavoriteClicked::invoke)
                .padding(8.dp)
                .scale(scale.value),
            colorFilter = ColorFilter.tint(AppColors.iconTint)
        )
    }
}
