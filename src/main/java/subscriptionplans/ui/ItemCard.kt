/*
 * Draws one subscription plan as a bordered, clickable card in a Box. Its layers are, in drawing
 * order: an optional backdrop image, the card with name, price and billing text, and an optional
 * badge at the top right. Every selection-dependent style comes from plan.isSelected. A click only
 * reports the plan through onItemSelected; the card does not change its own selection.
 */
package subscriptionplans.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.subscription.tracking.SubscriptionPlanUiModel
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableItem
import app.compose.foundation.testTag as withTestTag

object ItemCard {

    @Composable
    fun render(plan: SubscriptionPlanUiModel, onItemSelected: (SubscriptionPlanUiModel) -> Unit) {
        val isSelected = plan.isSelected
        // Builds the price text before the layout. Spans are set by character ranges, so every
        // index depends on the exact strings appended.
        val priceAnnotated = buildAnnotatedString {
            val strike = plan.originalMonthlyPrice
            val price = plan.monthlyPrice

            // A null or empty original price falls back to showing only the current price.
            if (!strike.isNullOrEmpty()) {
                val combined = "$strike $price"
                append(combined)
                addStyle(
                    SpanStyle(
                        color = if (isSelected) AppColors.highlight else AppColors.muted,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        baselineShift = BaselineShift(0.05f),
                        textDecoration = TextDecoration.LineThrough
                    ),
                    0,
                    strike.length
                )
                // The price span starts one character after the struck part, which leaves the
                // joining space unstyled. For example, strike "9.99" and price "7.49" give "9.99
                // 7.49", length 9: the strikethrough covers 0 until 4, and the price covers 5
                // until 9.
                addStyle(
                    SpanStyle(color = AppColors.primary, fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    strike.length + 1,
                    combined.length
                )
            } else {
                // With no original price, the whole string gets the 20sp bold primary style.
                append(price)
                addStyle(
                    SpanStyle(color = AppColors.primary, fontSize = 20.sp, fontWeight = FontWeight.Bold),
                    0,
                    price.length
                )
            }
        }

        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 16.dp)) {
            // As the Box's first child, the backdrop is drawn beneath the card. Its 12dp vertical
            // padding matches the 12dp margin outside the card's border, so the backdrop covers
            // the same area as the border.
            if (isSelected) {
                // Drawn behind the card while the plan is selected
                Image(
                    painter = painterResource(2131230884),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 12.dp).matchParentSize(),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The padding comes before the click handler and the border, so the 12dp vertical
            // margin can't be clicked and lies outside the border. The plan name doubles as the
            // test tag.
            val clickableModifier = Modifier
                .withTestTag(plan.name)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = 12.dp)
                .clickableItem { onItemSelected(plan) }
            // Selected cards get a thicker accent border, and unselected cards a thin secondary
            // one, both with 16dp rounded corners.
            val borderedModifier = if (isSelected) {
                clickableModifier.border(1.dp, AppColors.accent, RoundedCornerShape(16.dp))
            } else {
                clickableModifier.border(0.5.dp, AppColors.secondary, RoundedCornerShape(16.dp))
            }

            // The inner 24dp padding sits inside the border and separates it from the two text
            // rows.
            Column(modifier = borderedModifier.align(Alignment.CenterStart).padding(vertical = 24.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = plan.name,
                        color = AppColors.primary,
                        style = TextStyles.title
                    )
                    // The spans' colours and sizes take precedence over the Text's own colour and
                    // style wherever a span covers the text.
                    Text(
                        text = priceAnnotated,
                        color = AppColors.primary,
                        style = TextStyles.title
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = plan.billingInfo,
                        modifier = Modifier.padding(top = 4.dp),
                        color = AppColors.primary,
                        style = TextStyles.body
                    )
                    Text(
                        text = "monthly",
                        color = AppColors.accent,
                        textAlign = TextAlign.End,
                        style = TextStyles.body
                    )
                }
            }

            // The campaign label takes priority, and the most-popular badge shows only when no
            // label is set. Both badges start 2dp from the Box top, inside the 12dp margin, so
            // they sit across the card's top border.
            val label = plan.campaignLabel
            if (!label.isNullOrEmpty()) {
                Text(
                    plan.campaignLabel,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 16.dp)
                        .border(0.5.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                        .background(AppColors.badgeBackground, RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppColors.badgeText,
                    style = TextStyles.label
                )
            } else if (plan.isMostPopular) {
                Text(
                    stringResource(R.string.subscription_plan_most_popular),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 16.dp)
                        .border(0.5.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                        .background(AppColors.badgeBackground, RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = AppColors.badgeText,
                    style = TextStyles.label
                )
            }
        }
    }
}
