/*
 * Shows the help center by setting its layout as content after the base activity's onCreate has
 * run.
 */
package com.melvotec.consumer.feature.helpcenter

import android.os.Bundle
import app.helpcenter.HelpCenterActivityBase

class HelpCenterActivity : HelpCenterActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_help_center)
    }
}
