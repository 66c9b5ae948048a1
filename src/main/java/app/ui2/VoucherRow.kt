/*
 * Draws the checkout voucher row from a VoucherState. It switches the leading part on the state's
 * type, while the container and the trailing arrow are shared. The Default branch stacks a count
 * badge over the top end of the voucher icon. The Applied branch swaps in a coupon icon and a
 * two-line label. A 64dp minimum height keeps both branches at the same minimum size.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.delivery4.VoucherState

/**
 * The checkout's voucher row: with no voucher applied, the voucher label with a badge counting the
 * available vouchers; with one applied, its title. The whole row is one tap target.
 */
@Composable
fun VoucherRow(
    state: VoucherState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // heightIn comes before padding, so the 64dp minimum includes the 16dp padding. Clipping
    // before clickable keeps the ripple inside the rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .heightIn(min = 64.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each branch emits its children straight into the Row, so their weights share space with
        // the trailing arrow.
        when (state) {
            is VoucherState.Default -> {
                // The icon is pinned to the start of this fixed 28x24dp box and the badge to its
                // top end, so the badge overlaps the icon's corner.
                Box(Modifier.size(28.dp, 24.dp)) {
                    Icon(
                        painter = painterResource(R.drawable.ic_voucher),
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterStart),
                        tint = AppColors.icon,
                    )
                    // No badge for a count of zero or less.
                    if (state.availableVouchers > 0) {
                        // The count text uses the surface colour so that it reads against the
                        // badge's fill; a count of 3 shows "3".
                        Box(
                            Modifier
                                .size(16.dp)
                                .align(Alignment.TopEnd)
                                .background(AppColors.badge, CircleShape)
                        ) {
                            Text(
                                text = "${state.availableVouchers}",
                                modifier = Modifier.align(Alignment.Center),
                                style = TextStyles.caption.copy(color = AppColors.surface),
                            )
                        }
                    }
                }
                // Weight pushes the trailing arrow to the end of the row whether or not the badge
                // shows.
                Text(
                    text = stringResource(R.string.voucher),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp),
                    style = TextStyles.subheading,
                )
            }
            is VoucherState.Applied -> {
                Icon(
                    painter = painterResource(R.drawable.ic_coupon),
                    contentDescription = null,
                    tint = AppColors.appliedIcon,
                )
                // The applied label and the voucher title stack in a weighted column, which keeps
                // the arrow at the end.
                Column(
                    Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                ) {
                    Text(text = stringResource(R.string.voucher_applied), style = TextStyles.subheading)
                    Text(
                        text = state.voucherTitle,
                        modifier = Modifier.padding(top = 4.dp),
                        style = TextStyles.heading.copy(color = AppColors.textPrimary),
                    )
                }
            }
        }
        // Both branches share this arrow, and it is always the last child of the row.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            tint = AppColors.icon,
        )
    }
}
