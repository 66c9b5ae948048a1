/*
 * Lays out the full delivery-fee sheet as one column: a centred title, a fixed warning, the detail
 * text with its placeholders filled, a heading, the fee table, an optional small-order footnote
 * and an OK button. All data comes from DeliveryFeeBottomSheetState, and the only output is
 * onCtaClick, which the caller wires to dismissal.
 */
package app.fees

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.agecheck.AgeVerificationButtons
import app.agecheck.TextStyles
import app.cart.summary.TableData
import app.cart.summary.renderTable
import app.checkout2.VerifyButtonParams
import androidx.compose.material.Text
import app.ui.extensions.replaceParams

@Composable
fun DeliveryFeeContent(
    state: DeliveryFeeBottomSheetState,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val feeGbp = state.smallOrderFeeThreshold
    Column(
        modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = state.title,
            modifier = Modifier
                .padding(top = 18.dp)
                .fillMaxWidth(),
            style = TextStyles.caption,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(id = R.string.sheet_no_warning),
            modifier = Modifier.padding(top = 32.dp),
            style = TextStyles.footnote,
            textAlign = TextAlign.Start
        )
        // detailParams supplies the values that replaceParams substitutes into detailText.
        Text(
            text = state.detailText.replaceParams(state.detailParams),
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyles.subheading
        )
        Text(
            text = stringResource(id = R.string.sheet_no_what_you_pay),
            modifier = Modifier.padding(top = 12.dp),
            style = TextStyles.subheading
        )
        // Keys and values are pulled into two separate lists and paired by position, so they rely
        // on the map giving the same iteration order both times; tableTitle is passed as the key
        // label and a fixed string resource as the value label.
        renderTable(
            TableData(
                tableKeys = state.tableParams.keys.toList(),
                tableValues = state.tableParams.values.toList(),
            ),
            labelKey = state.tableTitle,
            labelValue = R.string.sheet_small_order,
            modifier = Modifier.padding(top = 12.dp),
        )
        // Shown only for a non-empty threshold: for example, a threshold of "£15" replaces the
        // placeholder named by sheet_small_order_amount_param in the amount string, which is
        // prefixed with an asterisk.
        if (!feeGbp.isNullOrEmpty()) {
            Text(
                text = ("*" + stringResource(R.string.sheet_small_order_amount)).replaceParams(mapOf(stringResource(R.string.sheet_small_order_amount_param) to feeGbp)),
                modifier = Modifier
                    .padding(top = 24.dp),
                style = TextStyles.heading,
            )
        }
        // OK only calls onCtaClick, and what happens next is up to the caller.
        AgeVerificationButtons(
            yes = VerifyButtonParams(
                text = stringResource(R.string.alert_ok),
                onClick = onCtaClick
            ),
            modifier = Modifier.padding(top = 32.dp)
        )
    }
}
