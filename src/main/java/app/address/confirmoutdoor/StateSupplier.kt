/*
 * Supplies a value chosen by id: 0 reads the deferred deep-link key from an AddressViewModel's
 * saved state, and other ids cast owner to M_2.
 */
package app.address.confirmoutdoor

import app.compose.material.M_2

class StateSupplier(private val owner: Any, private val id: Int) : () -> Any? {

    override fun invoke(): Any? {

        return when (id) {

            0 -> (owner as AddressViewModel).savedStateHandle.get<String>("KEY_DEFERRED_DEEP_LINK")

            else -> (owner as M_2).a.a.g()
        }
    }
}
