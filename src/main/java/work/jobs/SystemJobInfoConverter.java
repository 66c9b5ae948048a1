/*
 * Holds the work configuration and a ComponentName for SystemJobService built from the application
 * context.
 */
package work.jobs;

import workbase.BannerSelectedEvent;
import workbase.ResolveContext;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.background.systemjob.SystemJobService;

@SuppressLint("ClassVerificationFailure")
public final class SystemJobInfoConverter {
    /**
     * The log tag is computed once from the class name through ResolveContext.tagFor.
     */
    public static final String logTag = ResolveContext.tagFor("SystemJobInfoConverter");
    public final BannerSelectedEvent config;
    public final ComponentName componentName;

    public SystemJobInfoConverter(@NonNull Context context, BannerSelectedEvent bannerSelectedEvent) {
        this.config = bannerSelectedEvent;
        // The package comes from the application context, so any Context passed in yields the same
        // component.
        this.componentName = new ComponentName(context.getApplicationContext(), (Class<?>) SystemJobService.class);
    }
}
