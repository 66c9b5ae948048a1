package checkout.flow

import address3.AddressRepository
import app.checkout.delivery.DeliveryViewModel
import app.di.AddressFormConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.launch

/**
 * Writes the city entered in the address form to the stored address, debounced by 500 ms.
 */
internal class AddressLookupController constructor(
    private val addressRepository: AddressRepository,
    private val stateHolder: DeliveryViewModel,
    addressFormConfig: AddressFormConfig
) : AddressStateUpdater {
    /**
     * Leading empty values are skipped by dropWhile, so constructing this saves nothing.
     */
    private val addressState = MutableStateFlow("")

    init {
        // Collection runs on Dispatchers.IO in a scope created here, apart from any caller's
        // scope.
        CoroutineScope(Dispatchers.IO).launch {
            addressState
                .dropWhile { it.isEmpty() }
                .distinctUntilChanged()
                .debounce(500)
                .collectLatest { town ->
                    applyAddressUpdate(town)
                }
        }
    }

    // Stores the city on the saved address, if there is one.
    private suspend fun applyAddressUpdate(town: String) {
        val draft = addressRepository.loadAddresses() ?: return
        addressRepository.saveAddress(draft.copy(city = town))
    }

    override suspend fun updateState(town: String) {
        // The state holder gets the town at once; the stored address is updated later.
        stateHolder.promoCodeState.value = town
        addressState.emit(town)
    }
}
