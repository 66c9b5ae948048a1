package app.address6;

import com.melvotec.consumer.feature.address.v2.AddressActivity;

/**
 * The address details form's injector in the activity component; AddressInjectionListener calls it
 * once for each activity instance.
 */
public interface AddressDetailsActivityInjector {
    void injectAddressActivity(AddressActivity addressActivity);
}
