/*
 * Draws the voucher row as a rounded card whose content cross-fades between two layouts, picked by
 * the VoucherState subclass. voucherSelector owns the card styling and animation and passes each
 * target state, with the matching callback, to defaultVoucher or appliedVoucher. Neither layout
 * changes the state; the caller must supply a new VoucherState for the content to switch.
 */
package app.delivery4

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import app.ui.noRippleClickable

/**
 * The modifier styles the outer card only; the inner layouts get their default Modifier.
 */
@Composable
fun voucherSelector(
    state: VoucherState,
    onRemoveVoucher: () -> Unit,
    onSelectVoucher: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Targets are compared by equality, so a new count such as Default(2) to Default(1) also
    // cross-fades, not only a change of subclass. The when needs no else branch because the sealed
    // VoucherState has just these two subclasses.
    AnimatedContent(
        targetState = state,
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            .heightIn(min = 64.dp),
        transitionSpec = { fadeIn() togetherWith fadeOut() }
    ) { targetState ->
        when (targetState) {
            is VoucherState.Default -> defaultVoucher(targetState, onSelectVoucher)
            is VoucherState.Applied -> appliedVoucher(targetState, onRemoveVoucher)
        }
    }
}

@Composable
private fun defaultVoucher(
    state: VoucherState.Default,
    onSelectVoucher: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The whole row calls onSelectVoucher; the padding comes after the click modifier, so the 16dp
    // padding is tappable too.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .noRippleClickable(onClick = onSelectVoucher)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 28 by 24dp box: the icon sits at its start and the badge at its top end, so both
        // share one slot.
        Box(Modifier.size(28.dp, 24.dp)) {
            Icon(
                painter = painterResource(id = R.drawable.ic_voucher),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterStart),
                tint = AppColors.icon
            )
            // A count of zero or below shows no badge; a positive count is shown as its number,
            // for example 3 as "3".
            if (state.availableVouchers > 0) {
                // Badge with the number of available vouchers
                Box(
                    Modifier
                        .size(16.dp)
                        .align(Alignment.TopEnd)
                        .background(AppColors.badge, CircleShape)
                ) {
                    Text(
                        text = "${state.availableVouchers}",
                        modifier = Modifier.align(Alignment.Center),
                        style = TextStyles.caption.copy(color = AppColors.surface)
                    )
                }
            }
        }
        // weight(1f) gives the label all the width left after the icon box and the arrow, pushing
        // the arrow to the end.
        Text(
            text = stringResource(R.string.voucher),
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            style = TextStyles.subheading
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = AppColors.icon
        )
    }
}

@Composable
private fun appliedVoucher(
    state: VoucherState.Applied,
    onRemoveVoucher: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Tighter padding than the default row's 16dp on every side, while the card's 64dp minimum
    // height still applies.
    Row(
        modifier = modifier
            .padding(start = 16.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_coupon),
            contentDescription = null,
            tint = AppColors.appliedIcon
        )

        // Takes the remaining width so the delete button stays at the end; the label sits 4dp
        // above the voucher title.
        Column(Modifier
            .weight(1f)
            .padding(start = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.voucher_applied),
                style = TextStyles.subheading
            )
            Text(
                text = state.voucherTitle,
                style = TextStyles.heading.copy(color = AppColors.textPrimary),
                modifier = Modifier.padding(top = 4.dp)
            )
        }
        // Only this button reacts to touch here; its icon keeps the default tint instead of an
        // AppColors tint.
        IconButton(
            onClick = onRemoveVoucher
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null
            )
        }
    }
}
