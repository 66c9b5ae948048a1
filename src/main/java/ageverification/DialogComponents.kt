/*
 * Wraps AgeVerificationSheet as a generic two-button confirmation dialog, turning each button's
 * text and click callback into VerifyButtonParams.
 */
package ageverification

import androidx.compose.runtime.Composable
import app.agecheck.AgeVerificationSheet
import app.checkout2.VerifyButtonParams

@Composable
fun ConfirmationDialog(
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    title: String,
    description: String,
    confirmButtonText: String,
    dismissButtonText: String,
    dismissible: Boolean,
) {
    // The confirm button fills the yes slot and the dismiss button the no slot; dismissible passes
    // straight through.
    AgeVerificationSheet(
        yes = VerifyButtonParams(
            text = confirmButtonText,
            onClick = onConfirmClick
        ),
        title = title,
        description = description,
        no = VerifyButtonParams(
            text = dismissButtonText,
            onClick = onDismissClick,
        ),
        isDismissible = dismissible
    )
}
