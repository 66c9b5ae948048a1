package feature.substitutes.hilt;

import com.melvotec.consumer.feature.substitutes.SubstitutesActivity;

/**
 * The activity component implements this, since SubstitutesActivityListener casts to it when the
 * activity's context becomes available.
 */
public interface SubstitutesActivityInjector {
    void injectSubstitutesActivity(SubstitutesActivity substitutesActivity);
}
