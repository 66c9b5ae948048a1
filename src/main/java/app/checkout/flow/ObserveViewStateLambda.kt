package app.checkout.flow

import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity
import extensions.ScrollExtensions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import app.orders.ui.OrderEvent
import app.orders.ui.OrderViewState

// Invoked as a suspend lambda; collects the view model's state and renders it.
class ObserveViewStateLambda(private val activity: OrderTrackingActivity) : suspend () -> Unit {

    override suspend fun invoke(): Unit = run {
        // Collecting a StateFlow never completes, so this suspends until the calling coroutine is
        // cancelled.
        val viewState = activity.getViewModel().state.asStateFlow()
        viewState.collect(ViewStateCollector(activity))
    }

    // Renders each emitted view state in the activity
    class ViewStateCollector(private val activity: OrderTrackingActivity) : FlowCollector<OrderViewState> {
        override suspend fun emit(value: OrderViewState): Unit = run {
            val isLoading = value.isLoading
            val binding = activity.binding
            val frameLayout = binding.frameLayout
            val scrollView = binding.scrollView
            // Exactly one of the loader and the content is visible for any state.
            frameLayout.visibility = if (isLoading) android.view.View.VISIBLE else android.view.View.GONE
            scrollView.visibility = if (!isLoading) android.view.View.VISIBLE else android.view.View.GONE
            if (!isLoading) {
                // Every non-loading emission resets the scroll position, including repeated ones.
                ScrollExtensions.scrollToTop(scrollView)
            }
            // toast message: shown only if present and not yet consumed
            value.toastMessage?.consume()?.let { android.widget.Toast.makeText(activity, it, android.widget.Toast.LENGTH_SHORT).show() }
            // notification permission request, only on Android 13 (API 33) and later
            if (value.isNotificationPermissionRequesting) {
                // Below API 33 neither the launch nor the PermissionRequested event happens.
                if (android.os.Build.VERSION.SDK_INT >= 33) {
                    activity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    // Sent right after launching, before the user answers the permission prompt.
                    activity.getViewModel().handleEvent(OrderEvent.PermissionResultEvent.PermissionRequested)
                }
            }
        }
    }
}
