package app.lorsavex;

import com.melvotec.consumer.feature.address.lorsavex.LorsaVexActivity;

/**
 * HiltContextListener invokes this at most once for each activity instance.
 */
public interface LorsaVexActivityInjector {
    void injectLorsaVexActivity(LorsaVexActivity lorsaVexActivity);
}
