/*
 * Lays out a voucher card from top to bottom: a centered bar, an optional warning banner, a
 * read-only voucher panel, the terms text and up to two full-width buttons.
 * VoucherCardExtendedUiModel supplies the voucher plus the button labels and enabled flags. Each
 * button appears only when its label is non-null. The three click callbacks pass straight through,
 * and the secondary and panel ones default to no-ops.
 */
package app.ui.callbacks2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.banner as BannerMessage
import app.ui2.BannerState
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle2

/**
 * Draws a 55 by 6 dp rounded bar. As a ColumnScope extension it can use align to center itself
 * horizontally in the parent column.
 */
@Composable
fun ColumnScope.VoucherLogoIcon() {
    Box(
        modifier = Modifier
            .width(55.dp)
            .height(6.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(AppColors.handleBackground)
            .align(Alignment.CenterHorizontally),
    )
}

@Composable
fun VoucherCard(
    voucherCard: VoucherCardExtendedUiModel,
    modifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit = {},
    onPanelClick: () -> Unit = {},
) {
    val voucher = voucherCard.voucherUiModel
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VoucherLogoIcon()
        Spacer(Modifier.height(12.dp))
        // The banner is skipped when the rejection reason is null and also when it is empty.
        voucher.rejectionReason?.takeIf { it.isNotEmpty() }?.let { reason ->
            BannerMessage(
                state = BannerState.Warning(headline = null, body = reason),
                modifier = Modifier.padding(bottom = 16.dp),
            )
        }
        // The panel gets a copy with isActive and isDetailsButtonVisible forced to false, so the
        // voucher held by voucherCard is not changed.
        val panelVoucher = voucher.copy(isActive = false, isDetailsButtonVisible = false)
        VoucherPanel(voucherUiModel = panelVoucher, onDetailsAction = onPanelClick)
        Spacer(Modifier.height(8.dp))
        Text(text = voucher.terms, style = TextStyles.title)
        Spacer(Modifier.height(25.dp))
        // A null enabled flag counts as disabled, and the same rule holds for the secondary
        // button.
        voucherCard.primaryCtaLabel?.let {
            Button(
                state = ButtonState.primary(
                    it,
                    enabled = voucherCard.primaryCtaEnabled ?: false,
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = onPrimaryClick,
            )
        }
        // The 8dp spacer sits inside let, so no gap is added when there is no secondary label.
        voucherCard.secondaryCtaLabel?.let {
            Spacer(Modifier.height(8.dp))
            Button(
                state = ButtonState(
                    label = it,
                    type = ButtonStyle2.Text,
                    isEnabled = voucherCard.secondaryCtaEnabled ?: false,
                ),
                modifier = Modifier.fillMaxWidth(),
                onClick = onSecondaryClick,
            )
        }
    }
}
