/*
 * Holds a time source, a DeliveryCallback and a flag provider, and declares no methods.
 */
package app.delivery2

import app.analytics2.FlagProvider
import app.time.TimeSource
import javax.inject.Inject

class HomeSectionLoader @Inject constructor(
    private val timeProvider: TimeSource,
    private val homeSectionRepository: DeliveryCallback,
    private val featureFlagRepository: FlagProvider
) {
}
