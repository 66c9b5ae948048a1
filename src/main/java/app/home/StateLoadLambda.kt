package app.home

import app.subscription.ui.MessageBoxState
import com.melvotec.consumer.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

// Loads the message box state, falling back to an empty one when the validator returns nothing.
internal suspend fun CoroutineScope.stateLoadLambda(owner: HomeViewModel) {
    // Each call overwrites the previous state, even when the validator returns null.
    owner.messageBoxState.value = owner.deliveryAddressValidator.validate() ?: MessageBoxState()
}
