/*
 * Sets the activity's content to the voucher wallet layout after the base activity has run its own
 * onCreate.
 */
package com.melvotec.consumer.feature.wellaria

import android.os.Bundle
import ui2.BaseActivity

class WellaRiaActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voucher_wallet)
    }
}
