/*
 * Returns the current user from the given Braze instance.
 */
package app.core

import com.braze.Braze
import com.braze.BrazeUser

internal class FetchBrazeUser(private val braze: Braze) {
    suspend operator fun invoke(): BrazeUser = braze.brazeUser
}
