/*
 * Renders the saved-payment-methods heading as a lazy-list row with 16dp top padding, in the small
 * label style recolored to the secondary text color. The wallet list adds it only when saved
 * methods exist.
 */
package app.wallet.inject

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

@Composable
internal fun LazyItemScope.WalletLabelItem() {
    Text(
        modifier = Modifier.padding(top = 16.dp),
        text = stringResource(id = R.string.mobile_savedPaymentMethods_heading),
        style = TextStyles.smallLabel.copy(color = AppColors.secondaryText)
    )
}
