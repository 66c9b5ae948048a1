package app.address.confirmoutdoor;

import com.melvotec.consumer.feature.address.confirmoutdoor.ConfirmOutdoorLocationActivity;

/**
 * The confirm meeting point's injector in the activity component; ActivityContextListener calls it
 * once for each activity instance.
 */
public interface ConfirmOutdoorActivityInjector {
    void injectConfirmOutdoorLocationActivity(ConfirmOutdoorLocationActivity confirmOutdoorLocationActivity);
}
