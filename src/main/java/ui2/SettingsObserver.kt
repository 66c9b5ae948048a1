package ui2

import app.flow2.FlowUtils

class SettingsObserver(private val viewModel: CategoryDetailsViewModel) {

    // Rebuilds the state from the current view model values on every emitted command
    suspend fun observe() {
        val commands = viewModel.cartRepository.observeCommands()
        // The command itself is ignored; the flags' .value is read per emission, so each state
        // uses values current at that moment.
        FlowUtils.collectWith(commands) { command ->
            val event = CategoryDetailEvent(
                viewModel.subCategoryMapper,
                viewModel.selectedCategory,
                viewModel.lazyAgeCheckFlag.value,
                viewModel.lazyDiscountFlag.value
            )
            viewModel.updateState(event)
        }
    }
}
