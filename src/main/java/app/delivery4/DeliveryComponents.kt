/*
 * Renders the delivery options section of a checkout in Compose. DeliveryOptionsList picks what to
 * show from a DeliveryOptionsState: nothing while Initial, a loading placeholder while Loading,
 * and a header plus one card per item once Loaded. Each card maps its item's AvailabilityStatus to
 * colors, icons and click handling, then hands them to one shared row layout, which may draw a
 * pill caption beside the title. Clicks travel back up as the tapped item through the list's
 * onClick callback.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.checkout.delivery.DeliveryOptionsItemState
import app.checkout.delivery.DeliveryOptionsState
import app.compose.foundation.conditional
import delivery.ButtonStyle.AvailabilityStatus
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState

/**
 * Lays out a bordered, rounded row with a leading icon, a title and subtitle block with an
 * optional pill caption, and an optional trailing badge. As the parameters stand, borderColor
 * colors the title and caption text, badgeColor colors the subtitle and the caption outline, and
 * backgroundColor tints only the badge.
 */
@Composable
private fun DeliveryOptionRow(
    title: String,
    subtitle: String,
    iconRes: Int,
    badgeRes: Int? = null,
    detail: String = "",
    label: String = "",
    primaryColor: Color,
    secondaryColor: Color,
    borderColor: Color,
    textColor: Color = AppColors.ContentPrimary,
    backgroundColor: Color = AppColors.ContentPrimary,
    badgeColor: Color = AppColors.contentSecondary,
    selected: Boolean = false,
    style: UpdateCheckoutAlertState = UpdateCheckoutAlertState.Default,
    onClick: (() -> Unit)? = null,
) {
    // This value is remembered across recompositions and set from the title's layout result. After
    // a frame in which the title overflows its single line, the next composition hides the
    // caption.
    var isTitleTruncated by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(4.dp)
    // clip comes before the click modifier so the press indication stays inside the rounded
    // corners. padding comes last so the padded area is part of the touch target. The click
    // modifier goes through conditional with onClick != null as its condition.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 58.dp)
            .border(1.dp, secondaryColor, shape)
            .background(primaryColor, shape)
            .clip(shape)
            .conditional(onClick != null, { clickable { onClick?.invoke() } }, null)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(24.dp),
            tint = textColor,
        )

        // weight(1f) gives the text block all the width left between the leading icon and the
        // optional badge.
        ConstraintLayout(modifier = Modifier.weight(1f)) {
            val (titleRef, subtitleRef, captionRef) = createRefs()
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = borderColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                onTextLayout = { isTitleTruncated = it.hasVisualOverflow },
                style = TextStyles.body,
            )
            Text(
                text = subtitle,
                modifier = Modifier.constrainAs(subtitleRef) {
                    // The subtitle sits under the title and sets no maxLines, so it can wrap to
                    // several lines.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                },
                color = badgeColor,
                style = TextStyles.caption,
            )
            // Selected rows show the label, others the detail
            val caption = if (selected) label else detail
            // For example, an ENABLED item with detail "2 days" and label "" gets caption "2
            // days", while a SELECTED item with the same data gets "" and shows no pill. The pill
            // is also dropped whenever the title is ellipsized.
            if (caption.isNotEmpty() && !isTitleTruncated) {
                DeliveryCaption(
                    modifier = Modifier.constrainAs(captionRef) {
                        // The caption is pinned to the title's top and end, so the pill follows
                        // directly after the title text.
                        top.linkTo(titleRef.top)
                        start.linkTo(titleRef.end)
                    },
                    text = caption,
                    textColor = borderColor,
                    borderColor = badgeColor,
                    backgroundColor = Color.Transparent,
                )
            }
        }

        // Only the CTA branch of DeliveryOptionCard supplies badgeRes, and every other branch
        // leaves it null.
        if (badgeRes != null) {
            Icon(
                painter = painterResource(badgeRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp),
                tint = backgroundColor,
            )
        }
    }
}

/**
 * Draws a single-line pill, where RoundedCornerShape(50) means 50 percent corners, so the ends are
 * fully round. The first padding sits outside the border and leaves an 8dp gap from the title. The
 * last padding keeps the text off the outline.
 */
@Composable
private fun DeliveryCaption(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    borderColor: Color,
    backgroundColor: Color,
) {
    Box(modifier = modifier) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .border(1.dp, borderColor, RoundedCornerShape(50))
                .background(backgroundColor, RoundedCornerShape(50))
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.caption,
        )
    }
}

@Composable
fun DeliveryOptionsList(
    deliveryOptions: DeliveryOptionsState,
    onClick: (DeliveryOptionsItemState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole section is hidden in the Initial state. Leaving Initial fades and slides it in,
    // and returning to Initial fades it out.
    AnimatedVisibility(
        visible = deliveryOptions !is DeliveryOptionsState.Initial,
        modifier = modifier.fillMaxWidth(),
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut(),
    ) {
        // Loaded draws the header, then the items in list order with 8dp spacing. Any state other
        // than Loading or Loaded draws nothing inside the visible container.
        when (deliveryOptions) {
            is DeliveryOptionsState.Loading -> DeliveryEmptyState()
            is DeliveryOptionsState.Loaded -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                DeliverySectionHeader(text = deliveryOptions.address)
                // Each card's callback captures its own item, so the outer onClick receives
                // exactly the item that was tapped.
                deliveryOptions.items.forEach { item ->
                    DeliveryOptionCard(
                        item = item,
                        iconRes = item.iconRes,
                        onClick = { onClick(item) },
                    )
                }
            }
            else -> Unit
        }
    }
}

/**
 * Shows a fixed section title from a string resource above a row that holds an icon and the given
 * text. Here it is called with the Loaded state's address.
 */
@Composable
private fun DeliverySectionHeader(
    text: String,
) {
    Column {
        Text(
            text = stringResource(2131952074),
            modifier = Modifier.padding(bottom = 16.dp),
            style = TextStyles.sectionTitle,
        )
        Row {
            Icon(
                painter = painterResource(2131231378),
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = AppColors.ContentPrimary,
            )
            // weight(1f) lets the address take the remaining width and wrap, rather than pushing
            // past the edge of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = TextStyles.body.copy(color = AppColors.ContentPrimary),
            )
        }
    }
}

/**
 * Used for the Loading state: a title above a 184dp tall box with loading dots centered in it,
 * which gives the placeholder a fixed height.
 */
@Composable
fun DeliveryEmptyState() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(2131953409),
            style = TextStyles.sectionTitle,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(184.dp),
            contentAlignment = Alignment.Center,
        ) {
            LoadingDots(
                state = LoadingIndicatorState(),
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}

@Composable
private fun DeliveryOptionCard(
    item: DeliveryOptionsItemState,
    iconRes: Int,
    modifier: Modifier = Modifier,
    style: UpdateCheckoutAlertState = UpdateCheckoutAlertState.Default,
    onClick: (() -> Unit)?,
) {
    // ENABLED and SELECTED differ in surface and border colors, and SELECTED shows the label
    // where ENABLED shows the detail. DISABLED drops onClick, detail and label. CTA ignores the
    // item's icon, detail and label and uses fixed icons plus a trailing badge instead.
    when (item.status) {
        // ENABLED and SELECTED both forward onClick, so tapping either reports the item to
        // DeliveryOptionsList's callback.
        AvailabilityStatus.ENABLED -> DeliveryOptionRow(
            title = item.title,
            subtitle = item.message,
            iconRes = iconRes,
            detail = item.detail,
            label = item.label,
            primaryColor = AppColors.SurfaceEnabled,
            secondaryColor = AppColors.BorderDefault,
            borderColor = AppColors.ContentPrimary,
            style = style,
            onClick = onClick,
        )
        AvailabilityStatus.SELECTED -> DeliveryOptionRow(
            title = item.title,
            subtitle = item.message,
            iconRes = iconRes,
            detail = item.detail,
            label = item.label,
            primaryColor = AppColors.SurfaceSelected,
            secondaryColor = AppColors.BorderSelected,
            borderColor = AppColors.ContentPrimary,
            selected = true,
            style = style,
            onClick = onClick,
        )
        // onClick is left at null here, so no click handler is requested. selected = true picks
        // label, which stays at its default empty string, so the caption is empty and no pill is
        // drawn.
        AvailabilityStatus.DISABLED -> DeliveryOptionRow(
            title = item.title,
            subtitle = item.message,
            iconRes = iconRes,
            primaryColor = AppColors.SurfaceDisabled,
            secondaryColor = AppColors.BorderDefault,
            borderColor = AppColors.ContentDisabled,
            selected = true,
        )
        // CTA tints the leading icon with IconAction and the badge with ContentPrimary. It passes
        // no detail or label, so its row never shows a caption.
        AvailabilityStatus.CTA -> DeliveryOptionRow(
            title = item.title,
            subtitle = item.message,
            iconRes = 2131231530,
            badgeRes = 2131231370,
            primaryColor = AppColors.SurfaceAction,
            secondaryColor = AppColors.BorderAction,
            borderColor = AppColors.ContentPrimary,
            textColor = AppColors.IconAction,
            backgroundColor = AppColors.ContentPrimary,
            onClick = onClick,
        )
    }
}
