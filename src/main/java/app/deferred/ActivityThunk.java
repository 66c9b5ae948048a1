/*
 * Defers one of three calls until invoke. Kind 0 describes a lifecycle event, kind 1 creates a
 * controller for a ComponentActivity, and any other kind describes an Activity. The target is cast
 * only inside invoke, so a target of the wrong type for its kind fails there and not at
 * construction.
 */
package app.deferred;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import app.core.ActivityLogger;
import app.core.LifecycleEvent;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class ActivityThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActivityThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ActivityLogger.describeEvent(((LifecycleEvent) target));
            case 1: return ComponentActivity.createController(((ComponentActivity) target));
            default: return BrazeActivityLifecycleCallbackListener.describeActivity(((Activity) target));
        }
    }
}
