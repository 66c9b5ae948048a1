/*
 * Pairs each attribution change with the device ID, reading the ID asynchronously only until the
 * shared holder has it, then reusing the cached value.
 */
package app.attribution

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

class AttributionListener(
    private val adidHolder: AdidHolder,
    private val callback: (AdjustAttributionWrapper) -> Unit
) : OnAttributionChangedListener {

    override fun onAttributionChanged(attribution: AdjustAttribution?) {

        // Changes arriving before a read finishes each start another read.
        if (adidHolder.adid == null) {
            Adjust.getAdid(
                AdidReadListener(
                    adidHolder,
                    callback,
                    attribution
                )
            )
        } else {
            callback(
                createAttribution(attribution!!, adidHolder.adid!!)
            )
        }
    }
}
