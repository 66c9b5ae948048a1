/*
 * Activity-result callback that forwards a boolean result to the address-search activity; it
 * differs from BooleanResultCallback only in passing Toggle.Disabled.
 */
package addresssearch.ui;

import androidx.activity.result.ActivityResultCallback;

import app.flags.Toggle;

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchActivity;

public final class PermissionResultCallback
    implements ActivityResultCallback<Boolean>
{

    public final AddressSearchActivity activity;

    @Override
    public final void onActivityResult(Boolean result)
    {
        // A null result throws a NullPointerException here, before dispatch.
        boolean granted = result.booleanValue();
        activity.dispatchPermissionResult(granted, Toggle.Disabled.INSTANCE);
    }

    public PermissionResultCallback(AddressSearchActivity activity)
    {
        this.activity = activity;
    }
}
