/*
 * Holds the composable used as the list's header item. It is an information banner with no
 * headline, the your_vouchers string as its body, and the same 12 by 4 dp padding the voucher
 * panels use.
 */
package wellaria.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.banner as BannerMessage
import app.ui2.BannerState
import com.melvotec.consumer.feature.wellaria.R

internal object WellaRiaComposables {

    val voucherItemLambda: @Composable LazyItemScope.() -> Unit = {
        BannerMessage(
            state = BannerState.Information(
                headline = null,
                body = stringResource(R.string.your_vouchers),
            ),
            modifier = Modifier.padding(
                horizontal = 12.dp,
                vertical = 4.dp,
            ),
        )
    }

}
