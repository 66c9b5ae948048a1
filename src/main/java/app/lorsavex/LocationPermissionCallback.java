/*
 * Handles the result of a fine-location permission request for LorsaVexActivity: a grant is
 * forwarded to the activity's view model as PermissionGranted, while a refusal first records on
 * the view model the negation of whether the system would show a rationale and then sends
 * PermissionDenied.
 */
package app.lorsavex;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity;
import com.melvotec.consumer.feature.address.lorsavex.PermissionStatus;

public final class LocationPermissionCallback implements ActivityResultCallback<Boolean> {

    public final LorsaVexActivity activity;

    public LocationPermissionCallback(LorsaVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        // Unboxing throws NullPointerException if the result arrives as null.
        boolean granted = result.booleanValue();
        if (granted) {
            activity.getViewModel().onEvent(PermissionStatus.PermissionGranted.INSTANCE);
        } else {
            // A refusal after which the system still asks for a rationale is an ordinary one: its
            // prompt shows again.
            activity.getViewModel().setNeedsPermissionRationale(
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION));
            // The rationale flag is set before this event is sent, so it already holds the new
            // value when onEvent runs.
            activity.getViewModel().onEvent(PermissionStatus.PermissionDenied.INSTANCE);
        }
    }
}
