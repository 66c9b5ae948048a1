package app.waitlist.di;

import app.di2.ServiceLookup;

import com.melvotec.consumer.api.WaitlistService;

import apiclient.ServiceContainer;

import providers.ServiceModule;

/**
 * Implements ServiceModule to provide the WaitlistService.
 */
public final class RetrofitWaitlistModule implements ServiceModule {
    /** Resolves the WaitlistService instance from the container. */
    public static WaitlistService provideWaitlistService(ServiceContainer container) {
        // The cast throws ClassCastException if the lookup returns anything other than a
        // WaitlistService.
        return (WaitlistService) ServiceLookup.resolve(container, "retrofit", WaitlistService.class, "create(...)");
    }
}
