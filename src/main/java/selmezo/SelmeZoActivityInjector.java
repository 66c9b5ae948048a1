package selmezo;

import com.melvotec.consumer.feature.address.confirmation.SelmeZoActivity;

/**
 * ContextAvailableListener invokes this at most once for each activity instance.
 */
public interface SelmeZoActivityInjector {
    void injectSelmeZoActivity(SelmeZoActivity selmeZoActivity);
}
