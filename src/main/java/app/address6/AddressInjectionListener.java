package app.address6;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.address.v2.AddressActivity;

public final class AddressInjectionListener implements OnContextAvailableListener {
    public final AddressActivityBase owner;

    public AddressInjectionListener(AddressActivityBase addressActivityBase) {
        this.owner = addressActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void a(ComponentActivity it) {
        AddressActivityBase addressActivityBase = this.owner;
        // The injected flag limits this to one run per activity instance. The flag is set before
        // n() is called, so a failure there is not retried.
        if (addressActivityBase.injected) {
            return;
        }
        addressActivityBase.injected = true;
        AddressInjector addressInjector = (AddressInjector) addressActivityBase.n();
        AddressActivity addressActivity = (AddressActivity) addressActivityBase;
        addressInjector.getClass();
    }
}
