/*
 * Renders a banner row whose colors, test tag and trailing icon are chosen from the BannerState
 * subtype and its action. The subtype picks background color, accent color and test tag. The row
 * then shows a tinted leading icon, an optional headline over the body text, and a chevron, a
 * close icon or nothing, depending on state.action. The whole row is clickable only when a handler
 * is given and either the action is a chevron or the state is dismissible. The close icon has its
 * own click target that wraps the same handler.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import app.ui2.BannerState.BannerAction

@Composable
fun banner(
    state: BannerState,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(8.dp),
    onClick: (() -> Unit)? = null
) {
    // The when is used as an expression, so every BannerState subtype needs a branch here. The
    // third value becomes the test tag, so an Error state yields the tag bannerMessageError.
    val (backgroundColor, accentColor, banner) = when (state) {
        is BannerState.Success -> Triple(
            AppColors.successBackground,
            AppColors.successAccent,
            "bannerMessageSuccess",
        )

        is BannerState.Error -> Triple(
            AppColors.errorBackground,
            AppColors.errorAccent,
            "bannerMessageError",
        )

        is BannerState.Information -> Triple(
            AppColors.infoBackground,
            AppColors.infoAccent,
            "bannerMessageInformation",
        )

        is BannerState.Warning -> Triple(
            AppColors.warningBackground,
            AppColors.warningAccent,
            "bannerMessageWarning"
        )
    }

    Row(
        modifier = modifier
            .testTag(banner)
            .background(backgroundColor, shape)
            .clickableWithRipple(
                enabled = (state.action == BannerAction.CHEVRON || state.dismissible) && onClick != null,
                onClick = { onClick?.invoke() },
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon painter comes from the state, and it is tinted with the accent color picked
        // above.
        Icon(
            painter = painterResource(state.icon),
            "banner message icon",
            Modifier
                .testTag("bannerMessageIcon")
                .width(24.dp)
                .height(24.dp),
            accentColor,
        )

        // Weight 1 gives the text column all width not used by the two icons, which keeps the
        // trailing action icon pinned to the end.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The headline is drawn only when non-null, while the body text is always drawn.
            state.headline?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .testTag("bannerMessageHeadline"),
                    style = TextStyles.tinyLabel.copy(color = AppColors.bannerText),
                )
            }
            Text(
                text = state.body,
                modifier = Modifier
                    .testTag("bannerMessageBody"),
                style = TextStyles.caption.copy(color = AppColors.bannerText),
            )
        }

        when (state.action) {
            BannerAction.CHEVRON -> {
                // The chevron has no click target of its own, so taps on it reach the row's
                // clickable.
                Icon(
                    painter = painterResource(R.drawable.banner_message_chevron), "banner message action",
                    Modifier
                        .testTag("bannerMessageChevron")
                        .width(16.dp)
                        .height(16.dp),
                )
            }

            BannerAction.CLOSE -> {
                // The wrapper is remembered keyed on onClick, so a new instance is built only when
                // the handler changes. When onClick is null the click is disabled, so the
                // wrapper's non-null invoke is never reached.
                Icon(
                    painter = painterResource(R.drawable.banner_message_close), "banner message action",
                    Modifier
                        .testTag("bannerMessageClose")
                        .width(16.dp)
                        .height(16.dp)
                        .clickableWithRipple(
                            enabled = onClick != null,
                            onClick = remember(onClick) { ActionWrapper(onClick) },
                        ),
                )
            }

            // With no action, nothing is placed after the text column.
            null -> {}
        }
    }
}
