package feature.substitutes.jobs;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesFragment;

/**
 * The generated component must implement this, since SubstitutesFragmentBase casts to it when
 * attaching.
 */
public interface SubstitutesInjector {
    void inject(SubstitutesFragment substitutesFragment);
}
