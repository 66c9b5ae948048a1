/*
 * Succeeds with true when the profile is incomplete; failures pass through.
 */
package app.cart.checkout

import verification.ProfileValidator

class StatusInverter(private val delegate: ProfileValidator) {
    suspend operator fun invoke(): kotlin.Result<Boolean> = delegate.isProfileComplete().map { !it }
}
