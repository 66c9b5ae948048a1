package app.home;

import com.melvotec.consumer.feature.home.HomeFragment;

/**
 * Injects the dependencies of a {@link HomeFragment}.
 */
public interface HomeFragmentInjector {
    /**
     * InjectedFragment calls this at most once per instance, on first attach.
     */
    void inject(HomeFragment fragment);
}
