/*
 * Renders the other-payment-methods heading in the secondary-colored small label style, padded
 * 32dp above to set it apart from the saved list and 8dp below. The wallet list always includes
 * it.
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
internal fun LazyItemScope.WalletSubtitleItem() {
    Text(
        modifier = Modifier.padding(
            top = 32.dp,
            bottom = 8.dp
        ),
        text = stringResource(id = R.string.mobile_otherPaymentMethods_heading),
        style = TextStyles.smallLabel.copy(color = AppColors.secondaryText)
    )
}
