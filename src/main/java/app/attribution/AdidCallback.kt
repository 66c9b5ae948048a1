package app.attribution

import com.adjust.sdk.OnAdidReadListener

/**
 * Keeps the device ID that Adjust reads at start in the holder the attribution listener shares, so
 * a later attribution change needs no second read.
 */
class AdidCallback(private val adidHolder: AdidHolder) : OnAdidReadListener {

    override fun onAdidRead(adid: String?) {
        adidHolder.adid = adid
    }
}
