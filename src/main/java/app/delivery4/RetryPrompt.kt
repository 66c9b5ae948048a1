/*
 * Shows a bottom-sheet dialog holding an age verification sheet with voucher title and description
 * strings and a single confirm button.
 */
package app.delivery4

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AgeVerificationSheet
import app.checkout2.VerifyButtonParams
import app.compose.content.ComposeBottomSheetDialogFragment

class RetryPrompt : ComposeBottomSheetDialogFragment() {

    @Composable
    override fun Content() {
        // Only the yes button is passed. Its click just closes the dialog and sends no result, and
        // the 24dp padding surrounds the whole sheet.
        AgeVerificationSheet(
            yes = VerifyButtonParams(
                text = stringResource(R.string.voucher_argument_ok),
                onClick = {
                    dismiss()
                }
            ),
            title = stringResource(R.string.voucher_argument_close),
            description = stringResource(R.string.voucher_argument_description),
            modifier = Modifier.padding(24.dp)
        )
    }
}
