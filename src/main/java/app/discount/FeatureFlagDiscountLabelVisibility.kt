/*
 * Reads the hide-discount-labels boolean flag from the FlagProvider on each refresh and caches it;
 * before the first refresh, labels count as shown.
 */
package app.discount

import app.analytics2.FlagProvider
import featureflags.BooleanFeatureFlag

class FeatureFlagDiscountLabelVisibility(
    private val featureFlagRepository: FlagProvider
) : DiscountLabelVisibility {
    private var hideDiscountLabels: Boolean? = null

    override fun refresh() {
        hideDiscountLabels =
            featureFlagRepository.getBoolean(BooleanFeatureFlag.HIDE_DISCOUNT_LABELS)
    }

    override fun isDiscountLabelsHidden(): Boolean {
        return hideDiscountLabels == true
    }
}
