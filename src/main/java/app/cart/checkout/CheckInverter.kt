package app.cart.checkout

import verification.ProfileReader

/**
 * Succeeds with true when the profile holds no phone number. A failure passes through unchanged.
 */
class CheckInverter(private val delegate: ProfileReader) {
    suspend operator fun invoke(): kotlin.Result<Boolean> =
        delegate.readProfile().map { it.phoneNumber == null }
}
