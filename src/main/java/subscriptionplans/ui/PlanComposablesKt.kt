/*
 * Draws one selectable subscription plan card and the pieces it uses. PlanItemRow stacks a
 * circular selection indicator, a bordered clickable column with name, billing info and price
 * line, and an optional top-end badge in one Box. The plan's isSelected flag drives both the
 * border style and the indicator, and a click passes the plan to onItemSelected. The price line
 * depends on the billing period: monthly plans fill the price into a template, while three-, six-
 * and twelve-month plans go through buildBillingLabel, which puts the struck-through original
 * monthly price in front.
 */
package subscriptionplans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.subscription.BillingPeriod
import app.subscription.tracking.SubscriptionPlanUiModel
import androidx.compose.foundation.clickable
import androidx.compose.ui.platform.testTag

/**
 * One single plan row in the selectable list.
 *
 * The plan card is clickable and selects the plan. The selection indicator sits at the
 * end of the card and an optional badge is shown at its top end corner.
 */
@Composable
fun PlanItemRow(
    plan: SubscriptionPlanUiModel,
    onItemSelected: (SubscriptionPlanUiModel) -> Unit,
) {
    // The plan the user picked (the view model marks it selected).
    val isSelected = plan.isSelected
    // Box draws children in order, so the column paints over the indicator. The indicator's 24 dp
    // end padding plus its 24 dp size add up to the column's 48 dp inner end padding, so the text
    // stops before the indicator.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp),
    ) {
        // Selection indicator

        PlanIndicator(
            isSelected = isSelected,
            modifier =
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(
                        end = 24.dp,
                    ),
        )

        // Modifier order matters here. The 12 dp vertical padding comes before clickable and
        // border, so the touch area and the outline are inset and leave room for the badge near
        // the top. The last padding sets the inner spacing inside the border. The test tag is the
        // plan name, so two plans with the same name get the same tag.
        Column(
            modifier =
                Modifier
                    .testTag(plan.name)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(vertical = 12.dp)
                    .clickable(
                        onClick = { onItemSelected(plan) },
                    )
                    .let {
                        // A selected card gets a thicker 1 dp accent outline. Other cards get a
                        // 0.5 dp outline colour, with the same 16 dp corner radius.
                        if (isSelected) {
                            it.border(1.dp, AppColors.accent, RoundedCornerShape(16.dp))
                        } else {
                            it.border(0.5.dp, AppColors.outline, RoundedCornerShape(16.dp))
                        }
                    }
                    .align(Alignment.CenterStart)
                    .padding(start = 24.dp, top = 16.dp, end = 48.dp, bottom = 16.dp),
        ) {
            // Plan name
            Text(
                text = plan.name,
                style = TextStyles.title.copy(color = AppColors.textPrimary),
            )
            // Plan subtitle
            Text(
                text = plan.billingInfo,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyles.hint.copy(color = AppColors.textSecondary),
            )
            // Billing period and price
            Text(
                text =
                    when (plan.subscriptionType) {
                        // The billing_monthly string serves as a placeholder token. Every place it
                        // appears in billing_per_month is replaced by the monthly price, and no
                        // original price is shown.
                        BillingPeriod.Monthly ->
                            buildAnnotatedString {
                                append(
                                    stringResource(R.string.billing_per_month)
                                        .replace(stringResource(R.string.billing_monthly), plan.monthlyPrice),
                                )
                            }
                        // 3, 6 and 12 are month counts that buildBillingLabel fills into the
                        // template.
                        BillingPeriod.ThreeMonthly ->
                            buildBillingLabel(
                                plan = plan,
                                amount = 3,
                            )
                        BillingPeriod.SixMonthly ->
                            buildBillingLabel(
                                plan = plan,
                                amount = 6,
                            )
                        BillingPeriod.Yearly ->
                            buildBillingLabel(
                                plan = plan,
                                amount = 12,
                            )
                    },
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyles.caption.copy(color = AppColors.textTertiary),
            )
        }
        // Optional badge: the campaign label, else the most popular label
        plan.campaignLabel?.takeIf { it.isNotEmpty() }?.let {
            // The campaign label wins when it is non-null and non-empty. An empty label counts as
            // missing, so the run block below can show the most popular badge instead.
            Text(
                text = it,
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 2.dp, end = 16.dp)
                        .border(0.5.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                        .background(AppColors.badgeBackground, RoundedCornerShape(16.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                style = TextStyles.footnote.copy(color = AppColors.badgeText),
            )
        } ?: run {
            // Reached only when there is no usable campaign label. It uses the same placement and
            // styling as the campaign badge, so at most one badge appears.
            if (plan.isMostPopular) {
                Text(
                    text = stringResource(R.string.active_text),
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 2.dp, end = 16.dp)
                            .border(0.5.dp, AppColors.badgeBorder, RoundedCornerShape(16.dp))
                            .background(AppColors.badgeBackground, RoundedCornerShape(16.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                    style = TextStyles.footnote.copy(color = AppColors.badgeText),
                )
            }
        }
    }
}

/**
 * Displays a filled circle with a tick when selected, an outlined circle when not.
 */
@Composable
fun PlanIndicator(
    isSelected: Boolean,
    modifier: Modifier,
) {
    // Both branches take the caller's modifier first, so its alignment and padding apply, and then
    // fix the size at 24 dp.
    if (isSelected) {
        Box(
            modifier =
                modifier
                    .size(24.dp)
                    .background(AppColors.accent, CircleShape),
        ) {
            // The tick is inset 2 dp and tinted with the surface colour so it contrasts with the
            // accent fill. With a null content description, accessibility services get no label
            // for it.
            Icon(
                painter = painterResource(id = R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier.padding(2.dp),
                tint = AppColors.surface,
            )
        }
    } else {
        // The unselected state is an empty circle with the same 1 dp outline colour used on
        // unselected cards.
        Box(
            modifier =
                modifier
                    .size(24.dp)
                    .border(
                        width = 1.dp,
                        color = AppColors.outline,
                        shape = CircleShape,
                    ),
        )
    }
}

/**
 * The previous price struck through, followed by the billing text for the given number of months.
 */
@Composable
fun buildBillingLabel(
    plan: SubscriptionPlanUiModel,
    amount: Int,
): AnnotatedString {
    // These two strings are not shown. They are tokens looked up in billing_first, and each
    // occurrence is replaced.
    val billingAverage = stringResource(R.string.billing_monthly)
    val billingEarliest = stringResource(R.string.billing_earliest)
    // The price is replaced first and the month count second. With monthlyPrice "4.99" and amount
    // 3, every price token becomes "4.99" and every month token becomes "3".
    val billingFirst =
        stringResource(R.string.billing_first)
            .replace(billingAverage, plan.monthlyPrice)
            .replace(billingEarliest, amount.toString())
    // A null original price becomes "", so the text then starts with a space and the
    // strike-through range below is empty (0 to 0).
    val previousPrice = plan.originalMonthlyPrice.orEmpty()
    // A single space separates the two parts, which is why the second style range starts at
    // previousPrice.length + 1.
    val text = "$previousPrice $billingFirst"
    return buildAnnotatedString {
        append(text)
        // For previousPrice "9.99" the strike-through covers indices 0 to 4, the space at index 4
        // keeps no style, and the rest runs from index 5.
        addStyle(
            SpanStyle(
                color = AppColors.textTertiary,
                fontSize = 10.sp,
                textDecoration = TextDecoration.LineThrough,
            ),
            0,
            previousPrice.length,
        )
        // The billing text is drawn at 12 sp, slightly larger than the 10 sp struck-through price,
        // in the same tertiary colour.
        addStyle(
            SpanStyle(
                color = AppColors.textTertiary,
                fontSize = 12.sp,
            ),
            previousPrice.length + 1,
            text.length,
        )
    }
}
