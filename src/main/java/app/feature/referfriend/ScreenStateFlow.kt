package app.feature.referfriend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Maps each ViewState from source to one UiState. Collecting source never completes.
 */
internal class ScreenStateFlow(
    private val source: MutableStateFlow<ViewState>,
) : Flow<UiState> {

    override suspend fun collect(collector: FlowCollector<UiState>) {
        source.collect(UiStateCollector(collector))
    }

    private class UiStateCollector(
        private val collector: FlowCollector<UiState>,
    ) : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            val data = value.data
            // Branch order decides precedence. DEFAULT wins, then loading, then error, so an error
            // state still shows Error even when data is present.
            val uiState = when {
                value == ViewState.DEFAULT -> UiState.Initial
                value.isLoading -> UiState.Loading
                value.isError -> UiState.Error
                else -> when (value.userStatus) {
                    EligibleUserStatus -> {
                        // EligibleUserStatus is set only together with data in ScreenDataLoaded,
                        // so data is non-null here.
                        val loaded = data!!
                        UiState.Content(
                            loaded.voucherCode,
                            loaded.title,
                            loaded.subtitle,
                            loaded.description,
                            loaded.footnote,
                            value.isVoucherCopied,
                        )
                    }

                    IneligibleUserStatus -> UiState.Ineligible
                    // Reached only if a non-default state that is neither loading nor in error
                    // still has no status.
                    UndefinedUserStatus ->
                        error("User's status can't be Undefined once user eligibility is fetched")
                }
            }
            collector.emit(uiState)
        }
    }
}
