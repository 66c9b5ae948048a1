/*
 * A Runnable that, for one Activity, asks the AddressSync's registrationStatus whether that
 * activity is accepted. If it is, run() fetches a tracker and calls c on it with the activity.
 * Exceptions thrown while fetching or calling the tracker are logged, not rethrown.
 */
package app.activity;

import android.app.Activity;

import kotlin.collections.CollectionsKt;

public final class ActivityRunnable implements Runnable {
    public final AddressSync addressSync;
    public final Activity activity;

    public ActivityRunnable(AddressSync addressSync, Activity activity) {
        this.addressSync = addressSync;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddressSync addressSync = this.addressSync;
        RegistrationStatus<Activity> activityLifecycleCallbacks = addressSync.registrationStatus;
        // The logger is fetched before the check so that the catch block can use it.
        Ub.a_2 iInAppMessageManagerListener = addressSync.getLogger();
        Activity activity = this.activity;
        // Activities that are not accepted are skipped without any logging.
        if (activityLifecycleCallbacks.accept(activity)) {
            try {
                jd.k_2 runnable = addressSync.getTracker(CreateCartForItemsContinuation.INSTANCE);
                // getTracker can return null, and in that case nothing happens.
                if (runnable != null) {
                    runnable.c(activity);
                }
            } catch (Exception e) {
                // The exception is logged at ERROR level for both MAINTAINER and TELEMETRY, and
                // run() then returns normally.
                Ub.a_2.b_2.b(iInAppMessageManagerListener, Ub.a_2.c_2.ERROR, CollectionsKt.listOf(Ub.a_2.d_2.MAINTAINER, Ub.a_2.d_2.TELEMETRY), Id.a_2.a, e, 48);
            }
        }
    }
}
