/*
 * Hosts the deals screen by setting activity_deals after the base activity's own setup.
 */
package com.melvotec.consumer.feature.deals

import android.os.Bundle
import app.deals.ui.DealsBaseActivity

class DealsActivity : DealsBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deals)
    }
}
