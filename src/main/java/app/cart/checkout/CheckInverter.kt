package app.cart.checkout

import verification.ProfileReader

/**
 * Succeeds with true when no profile exists. A failure passes through unchanged.
 */
class CheckInverter(private val delegate: ProfileReader) {
    suspend operator fun invoke(): kotlin.Result<Boolean> =
        delegate.hasProfile().map { !it }
}
