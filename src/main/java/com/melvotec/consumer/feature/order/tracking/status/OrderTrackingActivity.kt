/*
 * Shows one order's tracking from OrderTrackingViewModel in two Compose areas of a scroll layout:
 * progress and the error alert on top, the order's actions and the cancellation below. Every click
 * becomes an OrderEvent sent through handleEvent, and both areas redraw from the same state flow.
 * View state and routes are observed by helper lambdas started in onCreate. The two result
 * launchers pass their results to callback objects that receive this activity.
 */
package com.melvotec.consumer.feature.order.tracking.status

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.cancel.keys.CancelButtonKey
import app.checkout.flow.InjectableActivity
import app.checkout.flow.NotificationPermissionCallback
import app.checkout.flow.ObserveRouteLambda
import app.checkout.flow.ObserveViewStateLambda
import app.checkout.flow.OrderTrackingResultCallback
import app.checkout.flow.OrderTrackingViewModel
import app.orders.ui.LabelRow
import app.orders.ui.OrderEvent
import app.orders.ui.OrderStatusBindingInflater
import app.ui.scroll.ScrollLayoutBinding
import app.ui2.ObserveDialogState
import cancelorder.ui.CancelOrderContent
import cancelorder.ui.ContactSupportDialog
import com.pickery.app.R
import kotlinx.coroutines.launch
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle

/**
 * The tracking screen of a placed order: its status card, the order's details and help, and the
 * cancellation while the order may still be cancelled. Opened with KEY_ORDER_ID, or KEY_ORDER_NUMBER
 * from a status link.
 */
class OrderTrackingActivity : InjectableActivity() {

    /**
     * Created on first use by viewModels(); getViewModel hands this same instance to the helper
     * classes that receive this activity.
     */
    private val trackingViewModel: OrderTrackingViewModel by viewModels()

    /**
     * Set in onCreate before initWithBinding reads it; as a lateinit, reading it earlier throws.
     */
    lateinit var binding: ScrollLayoutBinding

    /** Settings opened from the screen come back here; the permission is asked on the state's request. */
    val settingsLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), OrderTrackingResultCallback(this))
    /**
     * Both launchers are registered while the activity is being constructed, because
     * registerForActivityResult must be called before the activity is started.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this))

    fun getViewModel(): OrderTrackingViewModel = trackingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderStatusBindingInflater.INFLATE(layoutInflater, null, false)
        setContentView(binding.root)
        initWithBinding(binding)
        // The two observers run in separate coroutines in lifecycleScope, so neither waits on the
        // other, and both are cancelled when the activity is destroyed.
        lifecycleScope.launch { ObserveViewStateLambda(this@OrderTrackingActivity).invoke() }
        lifecycleScope.launch { ObserveRouteLambda(this@OrderTrackingActivity).invoke() }
    }

    /** The status card above, the order's actions and the cancellation below. */
    fun initWithBinding(binding: ScrollLayoutBinding) {
        binding.composeTop.setContent {
            val state by trackingViewModel.state.collectAsState()
            LabelRow.render(state.orderProgress, Modifier.fillMaxWidth().padding(16.dp))
            // The error alert's action first dismisses the dialog and then sends Load, so the
            // order is fetched again; a plain dismissal only closes the dialog.
            state.errorAlertDialogState?.let { alert ->
                ObserveDialogState(
                    alert,
                    onAction = {
                        trackingViewModel.handleEvent(OrderEvent.OnDismissErrorAlertDialog)
                        trackingViewModel.handleEvent(OrderEvent.Load)
                    },
                    onDismiss = { trackingViewModel.handleEvent(OrderEvent.OnDismissErrorAlertDialog) },
                )
            }
        }
        binding.composeBottom.setContent {
            val state by trackingViewModel.state.collectAsState()
            // Whether the cancellation form is open is kept only in this composition, not in the
            // view model, so it is lost when the activity is recreated.
            var showCancel by remember { mutableStateOf(false) }
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // The form needs both the local flag and isCancellable. If the order stops being
                // cancellable while the form is open, the buttons come back.
                if (showCancel && state.isCancellable) {
                    // Picking a reason sends its index with the radio-button key. Cancelling looks
                    // the reason up in the current list, so the third reason gives index 2, which
                    // cancelReasonKey turns into the key. Abort only closes the form.
                    CancelOrderContent(
                        reasons = state.selfCancellation.reasons,
                        onCancellationReasonSelected = { _, index ->
                            trackingViewModel.handleEvent(OrderEvent.SelfCancellationReasonSelected(CancelButtonKey.RADIO_BUTTON, index))
                        },
                        onCancelOrder = { reason ->
                            val index = state.selfCancellation.reasons.indexOf(reason)
                            trackingViewModel.handleEvent(OrderEvent.RequestCancellation(trackingViewModel.cancelReasonKey(index)))
                        },
                        onAbort = { showCancel = false },
                    )
                } else {
                    Button(
                        ButtonState(stringResource(R.string.order_status_order_details), ButtonStyle.Tonal),
                        Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ) { trackingViewModel.handleEvent(OrderEvent.OnDetailsClicked) }
                    Button(
                        ButtonState(stringResource(R.string.order_status_help), ButtonStyle.Tonal),
                        Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ) { trackingViewModel.handleEvent(OrderEvent.OnHelpClicked) }
                    if (state.isCancellable) {
                        Button(
                            ButtonState.destructive(stringResource(R.string.order_status_cancel_order)),
                            Modifier.fillMaxWidth().padding(vertical = 4.dp),
                        ) {
                            // The form opens locally first; SelfCancellationSelected then tells
                            // the view model that a cancellation was started.
                            showCancel = true
                            trackingViewModel.handleEvent(OrderEvent.SelfCancellationSelected)
                        }
                    }
                }
            }
            // The support dialog is composed in every state and follows
            // selfCancellation.dialogState. Showing it reports the rejection, and its contact
            // action sends SELF_CANCELLATION_FAILED as the source.
            ContactSupportDialog(
                state.selfCancellation.dialogState,
                onContactCustomerSupport = {
                    trackingViewModel.handleEvent(OrderEvent.Contact(app.torrevel.InteractionSource.SELF_CANCELLATION_FAILED))
                },
                onShow = { trackingViewModel.handleEvent(OrderEvent.SelfCancellationRejected) },
                onClose = { trackingViewModel.handleEvent(OrderEvent.OnCloseCancellationDialog) },
            )
        }
    }
}
