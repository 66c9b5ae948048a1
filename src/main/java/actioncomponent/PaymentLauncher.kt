/*
 * Declares how a payment is started from an activity and reported through a result launcher. It
 * also holds mutable state for progress, payment data and result code, which implementations and
 * callers share.
 */
package actioncomponent

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import java.math.BigDecimal

interface PaymentLauncher {

    suspend fun launchPayment(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        paymentMethodJson: String,
        storedPaymentMethodId: String,
        amount: BigDecimal,
        currency: String,
        reference: String,
        brand: String?,
        storeDetails: Boolean,
    )
    var inProgress: Boolean
    var paymentData: String?
    var resultCode: String?
}
