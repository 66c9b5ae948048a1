/*
 * Turns every ViewState in the shared MutableStateFlow into a Destination for the screen.
 * Collecting it collects the source, and UiStateCollector maps each received state before passing
 * it downstream, so each state produces exactly one Destination.
 */
package app.feature.referfriend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class ScreenStateFlow(
    private val source: MutableStateFlow<ViewState>,
) : Flow<Destination> {

    override suspend fun collect(collector: FlowCollector<Destination>) {
        source.collect(UiStateCollector(collector))
    }

    private class UiStateCollector(
        private val collector: FlowCollector<Destination>,
    ) : FlowCollector<ViewState> {
        override suspend fun emit(value: ViewState) {
            val data = value.data
            // Checks run in order and the first match wins: a state equal to DEFAULT is Closed,
            // and loading beats error. For example, isLoading=false and isError=true with eligible
            // data gives Error.
            val uiState = when {
                value == ViewState.DEFAULT -> Destination.Closed
                value.isLoading -> Destination.Loading
                value.isError -> Destination.Error
                else -> when (value.userStatus) {
                    EligibleUserStatus -> {
                        // Relies on reduce setting data together with EligibleUserStatus; null
                        // data here throws NullPointerException.
                        val loaded = data!!
                        Destination.EligibleUser(
                            voucherCode = loaded.voucherCode,
                            termsAndConditions = loaded.termsAndConditions,
                            termsAndConditionsLink = loaded.termsAndConditionsLink,
                            subTitle = loaded.subtitle,
                            title = loaded.title,
                            isShowVoucherCopied = value.isVoucherCopied,
                        )
                    }

                    IneligibleUserStatus -> Destination.NotEligible
                    // Throws IllegalStateException, which ends the collection.
                    UnknownUserStatus ->
                        error("User's status can't be Undefined once user eligibility is fetched")
                }
            }
            collector.emit(uiState)
        }
    }
}
