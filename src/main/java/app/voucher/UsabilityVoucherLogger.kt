package app.voucher

import app.steplog.Destination
import app.steplog.Navigator

/**
 * Implementation of [VoucherLogger] that logs voucher interactions for usability analysis.
 *
 * This logger uses the [Navigator] to record various states and actions taken by the user
 * regarding the voucher feature.
 */
class UsabilityVoucherLogger(private val usabilityLogger: Navigator) : VoucherLogger {
    /**
     * Logs when a voucher is used.
     *
     * @param voucherCode The code of the voucher that was used.
     */
    override fun logUsed(voucherCode: String) {
        // Use is recorded with navigate, which keeps it apart from redemption's open call.
        usabilityLogger.navigate(Destination.ApplyVoucher(voucherCode))
    }

    /**
     * Logs when a voucher is redeemed.
     *
     * @param voucherCode The code of the voucher that was redeemed.
     */
    override fun logRedeemed(voucherCode: String) {
        // Redemption is recorded with open rather than navigate, so the two events stay
        // distinguishable.
        usabilityLogger.open(Destination.ApplyVoucher(voucherCode))
    }

    /**
     * Logs when a voucher redemption fails.
     *
     * @param voucherCode The code of the voucher that failed to redeem.
     * @param message A message providing details about the failure.
     */
    override fun logFailed(voucherCode: String, message: String) {
        // Failures go through navigateReplacing with the caller's message unchanged.
        usabilityLogger.navigateReplacing(Destination.ApplyVoucher(voucherCode), message)
    }

    /**
     * Logs when an invalid voucher code is attempted.
     *
     * @param voucherCode The code of the voucher that was invalid.
     * @param invalidReasonMessage The reason why the voucher was considered invalid.
     */
    override fun logInvalid(voucherCode: String, invalidReasonMessage: String) {
        // Invalid attempts get a prefixed message, e.g. reason "expired" logs "invalid reason -
        // expired".
        usabilityLogger.navigate(Destination.ApplyVoucher(voucherCode), path = "invalid reason - $invalidReasonMessage")
    }
}
