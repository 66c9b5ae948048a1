package address.refinement.presentation;

import com.melvotec.consumer.feature.address.refinement.presentation.AddressRefinementActivity;

/**
 * The refinement screen's injector in the activity component; ActivityContextListener calls it
 * once for each activity instance.
 */
public interface AddressRefinementActivityInjector {
    void injectAddressRefinementActivity(AddressRefinementActivity addressRefinementActivity);
}
