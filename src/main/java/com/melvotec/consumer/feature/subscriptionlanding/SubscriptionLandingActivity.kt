/*
 * After the base class setup, the subscription landing host activity inflates the
 * activity_subscription_landing layout as its content.
 */
package com.melvotec.consumer.feature.subscriptionlanding

import android.os.Bundle
import com.pickery.app.R
import subscription.BaseSubscriptionLandingActivity

class SubscriptionLandingActivity : BaseSubscriptionLandingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_landing)
    }
}
