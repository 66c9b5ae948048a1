package actioncomponent

import kotlinx.coroutines.flow.collectLatest

// Forwards each item of the redirect flow to the handler
class ActionCollector(private val component: PaymentActionHandler) {
     suspend fun run() {
        // collectLatest cancels an unfinished submission when a newer action arrives.
        component.redirectHelper.redirectFlow.collectLatest { action ->
            component.submitActionData(action)
        }
    }
}
