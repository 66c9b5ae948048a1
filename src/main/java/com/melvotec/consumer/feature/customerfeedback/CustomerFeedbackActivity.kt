/*
 * Shows the feedback bottom sheet for one order and finishes the activity once the sheet reports
 * that it was dismissed.
 */
package com.melvotec.consumer.feature.customerfeedback

import android.os.Bundle
import androidx.core.os.bundleOf
import app.feedback.ComponentActivityBase
import app.feedback.FeedbackBottomSheetFragment
import app.feedback.FragmentResultFinisher

class CustomerFeedbackActivity : ComponentActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; after recreation the fragment manager restores the sheet,
        // and showing it again would stack a second one.
        if (savedInstanceState == null) {
            val orderFromExtra = intent.getStringExtra("KEY_ORDER_NUMBER")?.takeIf { it.isNotBlank() }
            val orderFromData = intent.data?.lastPathSegment?.takeIf { it.isNotBlank() }
            // The extra wins when it is not blank; otherwise a data URI ending in "/orders/123"
            // yields "123".
            val orderNumber = orderFromExtra ?: orderFromData

            if (orderNumber != null) {
                FeedbackBottomSheetFragment().apply {
                    arguments = bundleOf(
                        "KEY_ORDER_NUMBER" to orderNumber,
                        "KEY_INITIAL_RATING" to intent.getIntExtra("KEY_INITIAL_RATING", 0),
                        "KEY_EXPANDED" to true
                    )
                }.show(supportFragmentManager, "feedback_bottom_sheet")
            } else {
                // Without an order number there is nothing to show; the return also skips
                // registering the result listener.
                finish()
                return
            }
        }

        // Registered outside the first-creation check so that a recreated activity listens again
        // for the dismissal result.
        supportFragmentManager.setFragmentResultListener(
            "feedback_bottom_sheet_dismissed", this, FragmentResultFinisher(this)
        )
    }
}
