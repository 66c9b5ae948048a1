package app.address6;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.v2.AddressActivity;

public final class AddressInjectionListener implements OnContextAvailableListener {
    public final AddressActivityBase owner;

    public AddressInjectionListener(AddressActivityBase addressActivityBase) {
        this.owner = addressActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        AddressActivityBase addressActivityBase = this.owner;
        // The injected flag limits this to one run per activity instance. The flag is set before
        // generatedComponent() is called, so a failure there is not retried.
        if (addressActivityBase.injected) {
            return;
        }
        addressActivityBase.injected = true;
        AddressDetailsActivityInjector addressInjector = (AddressDetailsActivityInjector) addressActivityBase.generatedComponent();
        addressInjector.injectAddressActivity((AddressActivity) addressActivityBase);
    }
}
