/*
 * Reads the confirmation stored under KEY_CONFIRMATION in the saved state on every call, returning
 * null when nothing is stored there.
 */
package app.checkout.flow

import androidx.lifecycle.SavedStateHandle
import app.cart.model2.ConfirmationWrapper

// Lambda implementation of Function0<ConfirmationWrapper?> reading KEY_CONFIRMATION from SavedStateHandle.
class ConfirmationProvider(private val savedStateHandle: SavedStateHandle) : Function0<ConfirmationWrapper?> {
    override fun invoke(): ConfirmationWrapper? = run {
        savedStateHandle.get<ConfirmationWrapper>("KEY_CONFIRMATION")
    }
}
