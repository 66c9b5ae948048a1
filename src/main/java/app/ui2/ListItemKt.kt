/*
 * Draws a single list row with an optional leading icon and badge, one or two text labels, a
 * pill-shaped content chip and a trailing icon, plus an optional bottom divider. ListItemForModel
 * copies the fields of a ListItemState into ListItem and passes its click handler only as the
 * trailing click. ListItem decides where to attach clickable from which handlers are non-null. The
 * whole row takes the click when only the leading handler is given. When both handlers are given,
 * the leading area and the trailing 48dp box each take their own click, so taps never reach both.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.foundation.conditional
import androidx.compose.ui.platform.testTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Has no leading handler and no divider, so the row reacts only to taps on the trailing icon, and
 * only when state.trailingIconRes is non-null.
 */
@Composable
fun ListItemForModel(
    state: ListItemState,
    modifier: Modifier = Modifier,
    onClick: ((Unit) -> Unit)? = null,
) {
    ListItem(
        modifier = modifier,
        leadingIconRes = state.leadingIconRes,
        trailingIconRes = state.trailingIconRes,
        label = state.label,
        supportingLabel = state.supportingLabel,
        contentLabel = state.contentLabel,
        onTrailingClick = onClick
    )
}

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIconRes: Int? = null,
    leadingIconColor: Color = AppColors.onSurface,
    @DrawableRes trailingIconRes: Int? = null,
    trailingIconColor: Color = AppColors.onSurface,
    label: String? = null,
    labelStyle: TextStyle = TextStyles.sectionTitle.copy(color = AppColors.onSurface),
    supportingLabel: String? = null,
    supportingStyle: TextStyle = TextStyles.heading.copy(color = AppColors.onSurface),
    contentLabel: String? = null,
    contentStyle: TextStyle = TextStyles.bodyStrong.copy(color = AppColors.primary),
    showDivider: Boolean = false,
    leadingIconInset: Boolean = false,
    onLeadingClick: ((Unit) -> Unit)? = null,
    onTrailingClick: ((Unit) -> Unit)? = null
) {
    // The divider is drawn inside this Box, so it lies over the bottom edge of the row and adds no
    // height.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A row is at least 56dp tall, and 8dp of vertical padding sits inside that minimum.
        Row(
            modifier = Modifier
                .heightIn(min = 56.dp)
                .padding(vertical = 8.dp)
                .conditional(onLeadingClick != null && onTrailingClick == null, {
                    clickable {
                        onLeadingClick?.invoke(Unit)
                    }
                }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this inner row all the width left after the trailing icon. With
            // both handlers set, only this inner area is clickable.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .conditional(onLeadingClick != null && onTrailingClick != null, {
                        clickable {
                            onLeadingClick?.invoke(Unit)
                        }
                    }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIconRes != null) {
                    Box {
                        Icon(
                            painter = painterResource(leadingIconRes),
                            contentDescription = "leading icon",
                            modifier = if (leadingIconInset) {
                                Modifier.padding(top = 6.dp, end = 6.dp, bottom = 6.dp)
                            } else {
                                Modifier
                            },
                            tint = leadingIconColor
                        )
                        // The icon has no padding when there is no inset, so the badge is drawn
                        // only in inset mode.
                        if (leadingIconInset) {
                            // Badge drawn over the icon's top end corner
                            IconBadge(modifier = Modifier.align(Alignment.TopEnd))
                        }
                    }
                    Spacer(modifier = Modifier.width(if (leadingIconInset) 10.dp else 16.dp))
                }
                // weight(1f) lets the labels shrink before the chip does, so long text ellipsizes
                // while the chip keeps its natural width.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // Null and empty labels are both skipped, so a row with no labels has an empty
                    // column that still takes up the remaining width.
                    if (!label.isNullOrEmpty()) {
                        Text(
                            text = label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = labelStyle
                        )
                    }
                    if (!supportingLabel.isNullOrEmpty()) {
                        Text(
                            text = supportingLabel,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = supportingStyle
                        )
                    }
                }
                if (!contentLabel.isNullOrEmpty()) {
                    // Content label shown as a rounded chip after the labels
                    Text(
                        text = contentLabel,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .border(0.5.dp, AppColors.chipBorder, RoundedCornerShape(80.dp))
                            .background(AppColors.chipBackground, RoundedCornerShape(80.dp))
                            .padding(horizontal = 8.dp),
                        style = contentStyle
                    )
                }
            }
            // If trailingIconRes is null, no trailing icon is drawn and onTrailingClick is never
            // called, even when it is set.
            if (trailingIconRes != null) {
                if (onTrailingClick != null) {
                    // The 48dp box gives the clickable icon a touch target larger than the icon
                    // itself. The condition below is always true inside this branch.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .conditional(onTrailingClick != null, {
                                clickable {
                                    onTrailingClick(Unit)
                                }
                            }),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(trailingIconRes),
                            contentDescription = "trailing icon",
                            modifier = Modifier.testTag("ListItemTrailingIcon"),
                            tint = trailingIconColor
                        )
                    }
                } else {
                    // Without a click handler, the icon gets only an 8dp gap from the content and
                    // no enlarged box. It keeps the same test tag as the clickable version.
                    Icon(
                        painter = painterResource(trailingIconRes),
                        contentDescription = "trailing icon",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .testTag("ListItemTrailingIcon"),
                        tint = trailingIconColor
                    )
                }
            }
        }
        // Off by default. ListItemForModel never turns it on.
        if (showDivider) {
            Divider(
                modifier = Modifier.align(Alignment.BottomCenter),
                color = AppColors.divider
            )
        }
    }
}
