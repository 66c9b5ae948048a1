package order

import androidx.lifecycle.SavedStateHandle
import app.di2.ViewModelComponentImpl
import app.fee.FeedbackSheetArgs
import app.fee.OrderDetailsEvent
import app.fee.OrderDetailsViewModel
import app.feedback.ErrorState
import app.feedback.FeedbackEvent
import app.feedback.ValvoLixViewModel
import app.order.cards.CardFeedbackState
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The order feedback: the details of a delivered order prompt for a rating, and the feedback sheet's
 * view model as the app component builds it sends stars, chips and a comment to the stub backend;
 * an order can be rated once; the prompt still comes when the page is entered again before it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class OrderFeedbackTest {

    private fun feedback(c: app.di2.AppComponent, orderNumber: String) =
        ViewModelComponentImpl(c, SavedStateHandle(mapOf("KEY_ORDER_NUMBER" to orderNumber))).hiltViewModelMap
            .getValue(ValvoLixViewModel::class.java).get() as ValvoLixViewModel

    private fun rate(viewModel: ValvoLixViewModel) {
        viewModel.onEvent(FeedbackEvent.OnStarClicked(5))
        viewModel.onEvent(FeedbackEvent.OnFeedbackClicked("went_well_fast_delivery", true))
        viewModel.onEvent(FeedbackEvent.OnAdditionalFeedback("Quick and friendly"))
        viewModel.onEvent(FeedbackEvent.SubmitFeedback)
    }

    @Test
    fun ratingADeliveredOrderIsSentOnce() {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            val details = ViewModelComponentImpl(c, SavedStateHandle()).hiltViewModelMap
                .getValue(OrderDetailsViewModel::class.java).get() as OrderDetailsViewModel
            details.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            // The prompt comes two seconds after the page with its feedback card, for a sheet that opens collapsed.
            await { !details.uiStateFlow.value.isLoading }
            var prompt: FeedbackSheetArgs? = null
            MainScope().launch { prompt = details.ratingFlow.first() }
            await { prompt != null }
            assertEquals(FeedbackSheetArgs("DE-BER-2000-0001", 0, false), prompt)

            val viewModel = feedback(c, "DE-BER-2000-0001")
            rate(viewModel)
            await { viewModel.state.value.shouldClose }
            assertTrue(viewModel.state.value.successState)
            assertTrue(viewModel.state.value.feedbackState.isPositive)

            // Rated: the details page shows no feedback card any more.
            details.onEvent(OrderDetailsEvent.OnRetryClicked)
            await { !details.uiStateFlow.value.isLoading }
            assertFalse(details.uiStateFlow.value.sduiState.components.any { it is CardFeedbackState })

            // A second rating is refused and the sheet stays open with the error.
            val again = feedback(c, "DE-BER-2000-0001")
            rate(again)
            await { again.state.value.errorState is ErrorState.Message }
            assertFalse(again.state.value.shouldClose)
        }
    }

    @Test
    fun promptComesWhenThePageIsEnteredAgainBeforeIt() {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            val details = ViewModelComponentImpl(c, SavedStateHandle()).hiltViewModelMap
                .getValue(OrderDetailsViewModel::class.java).get() as OrderDetailsViewModel
            details.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            await { !details.uiStateFlow.value.isLoading }
            // Back on the page (its view made anew) within the two seconds: the prompt comes for the new visit.
            details.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            await { !details.uiStateFlow.value.isLoading }
            var prompt: FeedbackSheetArgs? = null
            MainScope().launch { prompt = details.ratingFlow.first() }
            await { prompt != null }
            assertEquals(FeedbackSheetArgs("DE-BER-2000-0001", 0, false), prompt)
        }
    }
}
