package ui2

import androidx.lifecycle.viewModelScope
import app.flow2.FlowUtils
import kotlinx.coroutines.launch

class StartupLoader(private val viewModel: CategoryDetailsViewModel) {

    // Starts a new load in the view model's scope for each emission
    suspend fun load() {
        val flow = viewModel.productRepository.getCursor()
        // Launching lets collection continue without waiting for each load; the emitted value
        // itself is ignored.
        FlowUtils.collectWith(flow) { _ ->
            viewModel.viewModelScope.launch {
                LoadDataAction(viewModel)
            }
        }
    }
}
