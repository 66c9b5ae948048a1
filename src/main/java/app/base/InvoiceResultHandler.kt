package app.base

import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.invoice.presentation.InvoiceViewModel
import invoice.InvoiceUrlResult
import kotlinx.coroutines.launch

/**
 * Handles the invoice URL fetch result.
 *
 * This class fetches the invoice URL from the repository and handles the result
 * by either sending a fallback event or updating the state with the URL.
 *
 */
class InvoiceResultHandler(
    val viewModel: InvoiceViewModel
) {
    /**
     * Fetches the invoice URL and handles the result.
     */
    suspend fun handle() {
        // The invoice id is read once, when handle runs.
        when (val result = viewModel.repository.fetchInvoiceUrl(viewModel.invoiceId.value)) {
            is InvoiceUrlResult.Unavailable -> viewModel.events.send(Route.InvoiceUnavailable)
            is InvoiceUrlResult.Success -> viewModel.viewModelScope.launch {
                StateFlowUpdater(viewModel) { state -> state.copy(url = result.url) }.update()
            }
        }
    }
}
