/*
 * Lays out three account menu tiles in one row: favorites, order history and refer a friend, each
 * drawn as a card by the private menuRow. accountMenuContent gives every tile the same weight(1f)
 * modifier plus its own test tag, so the tiles share the row width equally. orderHistoryItem picks
 * member or default colors and top content from LambdaHolder based on isMember. The tiles keep no
 * state, and clicks go straight to the callbacks the caller passes in.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag as appTestTag
import modifiers.clickableArea as appClickable

/**
 * Uses the default card colors and the spacer top slot; only the label gets an extra 8 dp of
 * bottom padding.
 */
@Composable
fun favoritesItem(
    modifier: Modifier,
    onClick: () -> Unit,
) = menuRow(
    icon = R.drawable.favorites,
    label = stringResource(R.string.my_favorites),
    modifier = modifier,
    labelModifier = Modifier
        .padding(bottom = 8.dp),
    onClick = onClick,
)

/**
 * The label is the two strings joined by one space, and the text and icon share referFriendContent
 * so both show one color.
 */
@Composable
fun referFriendItem(
    modifier: Modifier,
    onClick: () -> Unit,
) = menuRow(
    icon = R.drawable.refer_a_friend,
    label = stringResource(R.string.refer_a_friend_get) + " " + stringResource(R.string.refer_a_friend_20),
    modifier = modifier,
    textColor = AppColors.referFriendContent,
    iconTint = AppColors.referFriendContent,
    onClick = onClick,
)

/**
 * clip comes first so the background and click area stay inside the 12 dp corners. border precedes
 * background in the chain, so the outline draws over the fill. width(133.dp) still yields to
 * incoming constraints, so under a weight the row's share sets the width.
 */
@Composable
private fun menuRow(
    icon: Int,
    label: String,
    modifier: Modifier,
    labelModifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    containerColor: Color = AppColors.menuItemBackground,
    borderColor: Color = AppColors.menuItemBorder,
    iconTint: Color? = null,
    trailingIcon: @Composable () -> Unit = LambdaHolder.secondLambda,
    onClick: () -> Unit,
) = Column(
    modifier = modifier
        .width(133.dp)
        .height(110.dp)
        .clip(RoundedCornerShape(12.dp))
        .border(
            width = 1.dp,
            color = borderColor,
            shape = RoundedCornerShape(12.dp),
        ).background(containerColor)
        .appClickable { onClick() },
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both LambdaHolder lambdas are 34 dp tall, so the icon sits at the same height whether or
        // not the member header is shown.
        trailingIcon()

        Image(
            painter = painterResource(icon),
            modifier = Modifier
                .padding(
                    bottom = 21.dp,
                ).size(48.dp),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = iconTint?.let {
                // A null iconTint skips the filter and leaves the drawable's own colors.
                ColorFilter.tint(it)
            },
        )
        // labelModifier is applied before fillMaxWidth, so a caller's padding sits inside the
        // full-width text. Long labels wrap to at most two centered lines.
        Text(
            text = label,
            modifier = labelModifier.fillMaxWidth(),
            color = textColor,
            style = TextStyles.menuItemLabel,
            maxLines = 2,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun orderHistoryItem(
    isMember: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val label = stringResource(R.string.order_history) + " " + stringResource(R.string.non_member)
    // Members get the member border and background plus the header row from firstLambda; everyone
    // else falls back to menuRow's defaults.
    if (isMember) {
        menuRow(
            icon = R.drawable.order_history,
            label = label,
            modifier = modifier,
            borderColor = AppColors.memberItemBorder,
            containerColor = AppColors.memberItemBackground,
            trailingIcon = LambdaHolder.firstLambda,
            onClick = onClick,
        )
    } else {
        menuRow(
            icon = R.drawable.order_history,
            label = label,
            modifier = modifier,
            onClick = onClick,
        )
    }
}

@Composable
fun accountMenuContent(
    isMember: Boolean,
    onFavoriteButtonClick: () -> Unit,
    onOrderHistoryClick: () -> Unit,
    onInviteFriendsClick: () -> Unit,
    modifier: Modifier,
) = Row(
    modifier = modifier.fillMaxWidth(),
) {
    val itemModifier = Modifier.weight(1f)
    // Padding on an empty Spacer adds 2 dp on each side, so each gap between tiles is 4 dp wide.
    val spacerModifier = Modifier.padding(2.dp)

    favoritesItem(itemModifier.appTestTag("favorites"), onFavoriteButtonClick)
    Spacer(spacerModifier)
    orderHistoryItem(isMember, itemModifier.appTestTag("orderHistory"), onOrderHistoryClick)
    Spacer(spacerModifier)
    referFriendItem(itemModifier.appTestTag("referFriend"), onInviteFriendsClick)
}
