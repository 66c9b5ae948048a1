/*
 * Member-injection entry point that the activity's generated component is cast to.
 */
package app.showcase.callbacks;

import com.melvotec.consumer.feature.showcase.DebugScreenActivity;

public interface DebugScreenInjector {
    void inject(DebugScreenActivity debugScreenActivity);
}
