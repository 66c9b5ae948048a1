/*
 * Stores the read device ID in the shared holder, then reports the attribution wrapped with it.
 */
package app.attribution

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAdidReadListener

class AdidReadListener(
    private val adidHolder: AdidHolder,
    private val callback: (AdjustAttributionWrapper) -> Unit,
    private val attribution: AdjustAttribution?
) : OnAdidReadListener {

    override fun onAdidRead(adid: String?) {
        adidHolder.adid = adid

        // A null attribution or ID throws here.
        callback(
            createAttribution(attribution!!, adid!!)
        )
    }
}
