/*
 * Turns the result of the notification permission request into one of three view model events:
 * granted, permanently denied or denied.
 */
package app.navbar;

import androidx.activity.result.ActivityResultCallback;

import app.permissions.ContextExtensionsKtKt;
import com.melvotec.consumer.feature.navbar.NavBarActivity;
import com.melvotec.consumer.feature.navbar.NotificationPermissionEvent;

public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {
  public final NavBarActivity activity;

  public NotificationPermissionCallback(final NavBarActivity navBarActivity) {
    super();
    this.activity = navBarActivity;
  }

  @Override
  public final void onActivityResult(Boolean result) {
    // Unboxing a null result throws NullPointerException, so the launcher must deliver a non-null
    // Boolean.
    final boolean granted = result.booleanValue();
    if (granted) {
      activity.getViewModel().handleEvent(NotificationPermissionEvent.PermissionGranted.INSTANCE);
    } else {
      // Only a refusal reaches this check, and isPermissionDenied on POST_NOTIFICATIONS splits it
      // into permanently denied when true and plain denied when false.
      if (ContextExtensionsKtKt.isPermissionDenied(activity, "android.permission.POST_NOTIFICATIONS")) {
        activity.getViewModel().handleEvent(NotificationPermissionEvent.PermissionPermanentlyDenied.INSTANCE);
      } else {
        activity.getViewModel().handleEvent(NotificationPermissionEvent.PermissionDenied.INSTANCE);
      }
    }
  }
}
