package com.selviren.mobile.sdk.core.ui

import android.os.SystemClock
import android.view.View

/**
 * The [SingleClickListener] will prevent future clicks until the specified [thresholdMillis] time has elapsed.
 */
internal class SingleClickListener(
    private val thresholdMillis: Long = DEFAULT_THRESHOLD_MILLIS,
    val action: ((v: View?) -> Unit)
) : View.OnClickListener {

    private var lastClickMillis: Long = 0

    override fun onClick(view: View?) {
        // Prevent future clicks until the thresholdMillis time has elapsed
        if (SystemClock.elapsedRealtime() - lastClickMillis > thresholdMillis) {
            action(view)
        }
        // Updated on every click, including ignored ones. With 250 ms, clicks at 0, 200 and 400 ms
        // fire only the first, because 400 - 200 is not above 250.
        lastClickMillis = SystemClock.elapsedRealtime()
    }

    companion object {
        const val DEFAULT_THRESHOLD_MILLIS = 250L
    }

}
