/*
 * Turns the outcome of a permission request into exactly one event for the order tracking
 * activity's view model. A granted result sends PermissionGranted. A refusal is split in two by
 * asking ContextExtensionsKtKt.isPermissionDenied about POST_NOTIFICATIONS.
 */
package app.checkout.flow;

import androidx.activity.result.ActivityResultCallback;

import com.melvotec.consumer.feature.order.tracking.status.OrderTrackingActivity;

import app.orders.ui.OrderEvent;
import app.permissions.ContextExtensionsKtKt;

public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
    public final OrderTrackingActivity activity;

    public NotificationPermissionCallback(OrderTrackingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean isGranted) {
        // isGranted is the grant result; a null or non-Boolean value throws.
        boolean granted = isGranted.booleanValue();
        // The view model is read from the activity when the result arrives, not when this callback
        // is built.
        OrderTrackingActivity orderTrackingActivity = this.activity;
        if (granted) {
            orderTrackingActivity.getViewModel().handleEvent(OrderEvent.PermissionResultEvent.PermissionGranted.INSTANCE);
        } else {
            // This check runs only after a refusal: true picks PermissionPermanentlyDenied, and
            // false falls through to the plain PermissionDenied event.
            if (ContextExtensionsKtKt.isPermissionDenied(orderTrackingActivity, "android.permission.POST_NOTIFICATIONS")) {
                orderTrackingActivity.getViewModel().handleEvent(OrderEvent.PermissionResultEvent.PermissionPermanentlyDenied.INSTANCE);
            } else {
                orderTrackingActivity.getViewModel().handleEvent(OrderEvent.PermissionResultEvent.PermissionDenied.INSTANCE);
            }
        }
    }
}
