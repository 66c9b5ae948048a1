/*
 * Activity-result callback that forwards a boolean result to the address-search activity, tagged
 * with Toggle.Pending.
 */
package addresssearch.ui;

import androidx.activity.result.ActivityResultCallback;

import app.flags.Toggle;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;

public final class BooleanResultCallback
    implements ActivityResultCallback<Boolean>
{

    public final AddressSearchActivity activity;

    @Override
    public final void onActivityResult(Boolean result)
    {
        // Unboxing throws a NullPointerException if the result is null, before the activity is
        // reached.
        boolean granted = result.booleanValue();
        activity.dispatchPermissionResult(granted, Toggle.Pending.INSTANCE);
    }

    public BooleanResultCallback(AddressSearchActivity activity)
    {
        this.activity = activity;
    }
}
