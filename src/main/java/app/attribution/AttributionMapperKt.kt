package app.attribution

import com.adjust.sdk.AdjustAttribution

/**
 * Convenience method to create the wrapper type for the loading of attribution data
 */
fun createAttribution(
    attribution: AdjustAttribution,
    adid: String
): AdjustAttributionWrapper {
    // Copies the attribution fields in the wrapper's constructor order; the device ID comes from
    // the caller, not the attribution.
    return AdjustAttributionWrapper(
        attribution.trackerToken.orEmpty(),
        attribution.trackerName.orEmpty(),
        attribution.network.orEmpty(),
        attribution.campaign.orEmpty(),
        attribution.adgroup.orEmpty(),
        attribution.creative.orEmpty(),
        attribution.clickLabel.orEmpty(),
        adid
    )
}
