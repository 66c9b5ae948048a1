/*
 * Walks the help-centre report flow at the view-model level. Each step's view model is built from
 * the app component with its own SavedStateHandle. The test plays the navigation itself: it reads
 * the destination each view model emits, then builds the next one. The reasons model is created
 * with no extras yet already knows the chosen product, so the selection is carried from step to
 * step by state reached through the component. Events go through the same handler classes the
 * screens use. Each test signs in first and runs its own stub server, which use closes.
 */
package order

import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di2.AppComponent
import app.di2.ViewModelComponentImpl
import app.fee.OrderDetailsEvent
import app.fee.OrderDetailsViewModel
import app.helpcenter.HelpCenterImagesEventFunction
import app.helpcenter.ProductsViewEventHandler
import app.helpcenter.ReasonsViewEventHandler
import app.order.Section
import app.order.Topic
import app.priratro.PrimaryButtonState
import app.support.events.HelpCenterEvent
import app.support.events.ProductReviewEvent
import app.support.events.ReportImageEvent
import app.support.events.ReportReasonEvent
import app.util.collections.HelpCenterEventViewModel
import app.util.collections.HelpCenterProductsViewModel
import app.util.collections.HelpCenterViewModel
import app.util.collections.HelpCenterViewModel2
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import data.CartRepositoryTest
import data.signIn
import data.stubComponent
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.StubServerProcess

/**
 * The help centre from a delivered order's details, its three view models as the app component
 * builds them on the stub backend: the order's topics, "Report a missing item", a product, a reason,
 * the report sent; a reason that asks for a photo, through the photo step; and a report the server refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = CartRepositoryTest.App::class)
class HelpCenterTest {

    /**
     * Builds a view model as the app's Hilt setup would, from a fresh ViewModelComponentImpl whose
     * SavedStateHandle holds the given extras. getValue throws if the type has no entry in the
     * map, and cast checks the instance's class.
     */
    private fun <T : ViewModel> viewModel(c: AppComponent, type: Class<T>, extras: Map<String, Any?> = emptyMap()): T =
        type.cast(ViewModelComponentImpl(c, SavedStateHandle(extras)).hiltViewModelMap.getValue(type).get())

    /** Opens the order's topics and picks its missing-item topic; the products step is next. */
    private fun reportStep(c: AppComponent): HelpCenterViewModel {
        val help = viewModel(c, HelpCenterViewModel::class.java, mapOf("KEY_ORDER_ID" to DELIVERED_ORDERS[0]))
        val destinations = mutableListOf<HelpCenterDestination>()
        // Collection starts before Load and SelectTopic, in the view model's own scope, so the
        // destination emitted by the selection is recorded.
        help.viewModelScope.launch { help.eventFlow.collect { destinations += it } }
        help.onEvent(HelpCenterEvent.Load)
        await { help.uiState.value.sections.isNotEmpty() }
        val topics = help.uiState.value.sections.flatMap(Section::topics)
        // The stub order lists these three topics in this order, so topics[0] below is the
        // missing-item topic.
        assertEquals(listOf("Report a missing item", "Where is my order?", "Chat about this order"), topics.map(Topic::title))
        help.onEvent(HelpCenterEvent.SelectTopic(topics[0]))
        await { destinations.isNotEmpty() }
        // Exactly one destination is expected: selecting the topic leads to the products step and
        // nowhere else.
        assertEquals(listOf<HelpCenterDestination>(HelpCenterDestination.Products), destinations)
        return help
    }

    @Test
    fun reportAMissingItemFromTheOrderDetails() {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            val details = viewModel(c, OrderDetailsViewModel::class.java)
            details.onEvent(OrderDetailsEvent.OnEnterScreen(DELIVERED_ORDERS[0]))
            await { details.uiStateFlow.value.orderNumber != null }
            val routes = mutableListOf<Route>()
            details.viewModelScope.launch { details.routeFlow.collect { routes += it.route } }
            // "Get help" is one of the server-driven components. single fails if no button, or
            // more than one, carries that label. Its click emits a route instead of opening a
            // screen.
            details.uiStateFlow.value.sduiState.components.filterIsInstance<PrimaryButtonState>().single { it.label == "Get help" }.onClick()
            await { routes.isNotEmpty() }
            // The route carries the order id together with the source "order_details".
            assertEquals(listOf<Route>(Route.HelpCenter(DELIVERED_ORDERS[0], "order_details")), routes)

            // The returned view model is not used here; the call is made for its topic selection
            // and its checks.
            reportStep(c)
            val products = viewModel(c, HelpCenterProductsViewModel::class.java)
            val onProducts = ProductsViewEventHandler(products)::onEvent
            val steps = mutableListOf<HelpCenterDestination?>()
            products.viewModelScope.launch { products.feedbackFlow.collect { steps += it } }
            onProducts(ProductReviewEvent.Load)
            // productList is a map, so the product is found by name among its values.
            val bananas = products.uiState.value.order!!.productList.values.first { it.name == "Organic Bananas" }
            onProducts(ProductReviewEvent.SelectProduct(bananas))
            await { steps.isNotEmpty() }
            assertEquals(listOf<HelpCenterDestination?>(HelpCenterDestination.Reasons), steps)

            val reasons = viewModel(c, HelpCenterEventViewModel::class.java)
            val onReasons = ReasonsViewEventHandler(reasons)::onEvent
            val back = mutableListOf<HelpCenterDestination?>()
            reasons.viewModelScope.launch { reasons.feedbackFlow.collect { back += it } }
            onReasons(ReportReasonEvent.Load)
            assertEquals("Organic Bananas", reasons.uiState.value.order?.selection?.product?.name)
            onReasons(ReportReasonEvent.SelectReason(reasons.uiState.value.order!!.reasonList.values.first { it.key == "missing_item" }))
            // Saving sends the user back to the products step, which is the single destination
            // expected after the await.
            onReasons(ReportReasonEvent.SaveAndReportReason)
            await { back.isNotEmpty() }
            assertEquals(listOf<HelpCenterDestination?>(HelpCenterDestination.Products), back)

            // Load runs again on the products model after the reason was saved through another
            // view model, and only then is the report sent.
            onProducts(ProductReviewEvent.Load)
            onProducts(ProductReviewEvent.SendForReview)
            await { products.uiState.value.wasSubmitSuccess }
            assertFalse(products.uiState.value.isError)
        }
    }

    @Test
    fun aReasonThatAsksForAPhotoTakesThePhotoStep() {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            reportStep(c)
            val products = viewModel(c, HelpCenterProductsViewModel::class.java)
            val onProducts = ProductsViewEventHandler(products)::onEvent
            onProducts(ProductReviewEvent.Load)
            onProducts(ProductReviewEvent.SelectProduct(products.uiState.value.order!!.productList.values.first { it.name == "Organic Bananas" }))
            val reasons = viewModel(c, HelpCenterEventViewModel::class.java)
            val onReasons = ReasonsViewEventHandler(reasons)::onEvent
            val steps = mutableListOf<HelpCenterDestination?>()
            reasons.viewModelScope.launch { reasons.feedbackFlow.collect { steps += it } }
            onReasons(ReportReasonEvent.Load)
            // single requires exactly one reason that needs a photo. Saving that reason leads to
            // the Images step instead of back to products.
            onReasons(ReportReasonEvent.SelectReason(reasons.uiState.value.order!!.reasonList.values.single { it.requiresPhoto }))
            onReasons(ReportReasonEvent.SaveAndReportReason)
            await { steps.isNotEmpty() }
            assertEquals(listOf<HelpCenterDestination?>(HelpCenterDestination.Images), steps)

            // The camera's photo, in the folder the picker hands it
            val pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            // Writes 2048 bytes whose index values wrap as they are converted to bytes. mkdirs
            // ensures the pictures folder exists before the write.
            File(pictures.apply { mkdirs() }, "help_center_report_1.jpg").writeBytes(ByteArray(2048) { it.toByte() })
            val images = viewModel(c, HelpCenterViewModel2::class.java)
            val onImages = HelpCenterImagesEventFunction(images, 0)
            val next = mutableListOf<HelpCenterDestination>()
            images.viewModelScope.launch { images.events.collect { next += it } }
            onImages(ReportImageEvent.Load)
            // The upload names the file written above. The await then needs loading to have ended
            // and the report's only item to hold an image id; single fails if there is not exactly
            // one item.
            onImages(ReportImageEvent.UploadImage("help_center_report_1.jpg"))
            await { !images.state.value.isLoading && images.state.value.order!!.reports.items.values.single().imageIds.isNotEmpty() }
            assertFalse(images.state.value.isError)
            onImages(ReportImageEvent.SaveAndReportImage)
            await { next.isNotEmpty() }
            assertEquals(listOf<HelpCenterDestination>(HelpCenterDestination.Products), next)

            // The server takes the report only with a photo uploaded for this order.
            onProducts(ProductReviewEvent.Load)
            onProducts(ProductReviewEvent.SendForReview)
            // The await accepts either outcome, so a refusal fails the assert below instead of
            // letting the wait run out.
            await { products.uiState.value.wasSubmitSuccess || products.uiState.value.isError }
            assertTrue(products.uiState.value.wasSubmitSuccess)
        }
    }

    @Test
    fun aReportTheServerRefusesShowsTheError() {
        StubServerProcess.start().use { server ->
            val c = stubComponent(server.port)
            runBlocking { signIn(c) }
            reportStep(c)
            val products = viewModel(c, HelpCenterProductsViewModel::class.java)
            val onProducts = ProductsViewEventHandler(products)::onEvent
            onProducts(ProductReviewEvent.Load)
            // Milk is chosen here because the quantity set below, three, exceeds what the order
            // held.
            val milk = products.uiState.value.order!!.productList.values.first { it.name == "Whole Milk 3.5%" }
            onProducts(ProductReviewEvent.SelectProduct(milk))
            val reasons = viewModel(c, HelpCenterEventViewModel::class.java)
            val onReasons = ReasonsViewEventHandler(reasons)::onEvent
            onReasons(ReportReasonEvent.Load)
            // Any reason serves here: the refusal comes from the quantity, not from the reason.
            onReasons(ReportReasonEvent.SelectReason(reasons.uiState.value.order!!.reasonList.values.first()))
            // One milk was ordered: three missing is more than the order held.
            onReasons(ReportReasonEvent.UpdateProductQuantity(3))

            onProducts(ProductReviewEvent.Load)
            onProducts(ProductReviewEvent.SendForReview)
            // After a refusal, the error flag is set, no success is recorded and loading has
            // ended.
            await { products.uiState.value.isError }
            assertFalse(products.uiState.value.wasSubmitSuccess)
            assertFalse(products.uiState.value.isLoading)
        }
    }
}
