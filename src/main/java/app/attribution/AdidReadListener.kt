package app.attribution

import app.showcase.callbacks.ShowcaseEffectHandler
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAdidReadListener

class AdidReadListener(
    private val adidHolder: AdidHolder,
    private val callback: ShowcaseEffectHandler,
    private val attribution: AdjustAttribution?
) : OnAdidReadListener {

    override fun onAdidRead(adid: String?) {
        // Cached first so later attribution changes skip the asynchronous device ID read.
        adidHolder.adid = adid

        callback(
            createAttribution(attribution!!, adid!!)
        )
    }
}
