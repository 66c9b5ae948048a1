package ci

import app.product.api.Outcome
import app.state.StateReducer
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel

public suspend inline fun SelectOutdoorViewModel.loadDeliveryAreas() {
    val result = userRepository.fetchLocations()
    // Anything other than a successful result falls back to no delivery areas.
    val deliveryAreas = (result as? Outcome.Success<*>)?.value as List<*>? ?: emptyList<Any?>()
    // State is still updated after a failed fetch, then with an empty list.
    updateState(StateReducer(1, deliveryAreas, this))
}
