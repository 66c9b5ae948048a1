/*
 * Draws a voucher card's header as a padded column: the title capped at one line, then the
 * subtitle, then an expiry caption only when the model has one.
 */
package app.ui.callbacks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Upper part of a voucher card: its title and subtitle, then when it expires; an inactive voucher's
 * text is greyed.
 */
@Composable
fun VoucherHeaderSection(voucherUiModel: VoucherUiModel) {
    // Title and subtitle share this one colour, picked from isActive, while the expiry caption
    // stays secondary either way.
    val color = if (voucherUiModel.isActive) AppColors.textPrimary else AppColors.textSecondary
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        VoucherText(voucherUiModel.title, color, Modifier, maxLines = 1, minLines = 1)
        VoucherText(voucherUiModel.subtitle, color, Modifier)
        // A null expiresAt draws nothing, which leaves the column with just the two texts.
        voucherUiModel.expiresAt?.let { Text(it, style = TextStyles.caption, color = AppColors.textSecondary) }
    }
}
