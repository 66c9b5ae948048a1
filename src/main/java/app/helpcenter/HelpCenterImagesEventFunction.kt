/*
 * Handles the help center image step for a view model, or relays address refinement actions to a
 * callback. For help center events, each ReportImageEvent reads the view model's tracker, state
 * flow and product cache, and then updates the state or cache at once. Navigation always runs in a
 * coroutine launched in viewModelScope. The cache holds the current product selection and a map of
 * reports per product. Load reads that map. NavigateToSettings prunes it, stores it back with a
 * cleared selection, and then navigates to Products.
 */
package app.helpcenter

import androidx.lifecycle.viewModelScope
import app.cart.model2.ProductWrapper
import app.crash.logException
import app.helpcenter.state.HelpCenterImagesViewState
import app.helpcenter.tracking.HelpCenterTracker
import app.order.ReasonWrapper
import app.refund.ProductReasonSelection
import app.refund.ProductReportMap
import app.refund.ReportState
import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementAction
import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import com.melvotec.consumer.feature.helpcenter.exceptions.TrackImageStepException
import com.melvotec.consumer.feature.helpcenter.exceptions.UpdateAndGetReportException
import app.support.events.ReportImageEvent
import app.util.collections.FlowEmitLambda
import app.util.collections.HelpCenterViewModel2
import app.util.collections.SearchLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Function reference that either forwards help center image events to [HelpCenterViewModel2]'s events
 * (kind 0) or forwards address refinement actions to a wrapped callback (kind 1).
 */
class HelpCenterImagesEventFunction(receiver: Any, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind == 1) Function1::class.java else HelpCenterViewModel2::class.java,
    if (kind == 1) "invoke" else "onEvent",
    if (kind == 1) "invoke(Ljava/lang/Object;)Ljava/lang/Object;"
    else "onEvent(Lapp/support/events/ReportImageEvent;)V",
    0,
), (Any?) -> Any? {
    /**
     * Kind 0 treats the receiver as a HelpCenterViewModel2. Any other kind treats it as an
     * AddressRefinementAction callback, so the argument must match the chosen kind.
     */
    override fun invoke(value: Any?) {
        // kind is fixed at construction and also picks the owner class, name and JVM signature
        // given to FunctionReferenceImpl, so the reference metadata matches the branch taken here.
        when (kind) {
            0 -> onEvent(value as ReportImageEvent)
            else -> (receiver as Function1<AddressRefinementAction, Unit>).invoke(value as AddressRefinementAction)
        }
    }

    private fun onEvent(event: ReportImageEvent) {
        val viewModel = receiver as HelpCenterViewModel2
        val tracker: HelpCenterTracker = viewModel.tracker
        val state: MutableStateFlow<HelpCenterImagesViewState> = viewModel.state
        val cache: ProductStateHolder = viewModel.cache
        when (event) {
            ReportImageEvent.Load -> {
                // The cached product is pushed into state before the tracking values are read, so
                // the screen gets it even when one of them turns out to be missing.
                state.update { it.copy(order = cache.getProduct()) }
                try {
                    // Each checkNotNull throws IllegalStateException on a missing value. The catch
                    // below logs a TrackImageStepException instead, so tracking is skipped rather
                    // than crashing.
                    val sku: String = checkNotNull(cache.getProduct()?.selection?.product?.sku)
                    val reason: ReasonWrapper = checkNotNull(cache.getProduct()?.selection?.reason)
                    // A selected product with no report entry counts as zero images. Only a null
                    // cached product makes this check fail.
                    val imageIds: List<String> = checkNotNull(
                        cache.getProduct()?.let { orderState ->
                            orderState.reports.items[orderState.selection.product]?.imageIds ?: emptyList()
                        }
                    )
                    val quantity: Int = checkNotNull(cache.getProduct()?.selection?.quantity)
                    // For example, imageIds ["a", "b"] gives true and an empty list gives false.
                    val hasPhotos: Boolean = imageIds.isNotEmpty()
                    tracker.trackItemPhotoUploaded(sku, quantity, reason.key, hasPhotos)
                } catch (error: IllegalStateException) {
                    logException(TrackImageStepException)
                }
            }
            // The handler returns before the Reasons destination is passed on, because that
            // happens in the launched coroutine.
            ReportImageEvent.CloseReport -> viewModel.viewModelScope.launch {
                FlowEmitLambda(viewModel, HelpCenterDestination.Reasons).invoke()
            }
            is ReportImageEvent.UploadImage -> viewModel.viewModelScope.launch {
                // The chosen image's name is handed to SearchLambda together with the view model.
                SearchLambda(viewModel, event.imageName).invoke()
            }
            ReportImageEvent.ClearError -> state.update { it.copy(isLoading = false, isError = false) }
            ReportImageEvent.SaveAndReportImage -> {
                // Tracking runs synchronously, before the navigation coroutine is launched.
                tracker.trackItemSaveAndReport()
                viewModel.viewModelScope.launch {
                    FlowEmitLambda(viewModel, HelpCenterDestination.Products).invoke()
                }
            }
            ReportImageEvent.NavigateToSettings -> {
                val reports: Map<ProductWrapper, ReportState> = try {
                    val product = cache.getProduct()?.selection?.product
                    // toMutableMap copies the cached reports, so removing an entry below leaves
                    // the cache unchanged until setProduct runs.
                    val items = cache.getProduct()?.reports?.items?.toMutableMap()
                    check(product != null) { "Required value product, was null." }
                    check(items != null) { "Required value reports, was null." }
                    val reportState = items[product]
                    // A missing report, or a reason that doesn't require a photo, keeps the entry.
                    // For example, requiresPhoto true with 0 images removes it, while 2 images
                    // keep it.
                    val requiresImages = reportState?.reason?.requiresPhoto ?: false
                    val countImages = reportState?.imageIds?.size ?: 0
                    // A report whose reason requires photos is dropped when no photo was added
                    if (requiresImages && countImages == 0) {
                        items.remove(product)
                    }
                    items
                } catch (error: IllegalStateException) {
                    // On failure both exceptions are logged and reports falls back to an empty
                    // map, so storing it below clears every report.
                    logException(error); logException(UpdateAndGetReportException)
                    emptyMap()
                }
                // The selection is reset to a fresh ProductReasonSelection. If the cache holds no
                // product, nothing is stored.
                cache.getProduct()?.copy(
                    selection = ProductReasonSelection(), reports = ProductReportMap(reports)
                )?.also(cache::setProduct)
                viewModel.viewModelScope.launch {
                    FlowEmitLambda(viewModel, HelpCenterDestination.Products).invoke()
                }
            }
        }
    }
}
