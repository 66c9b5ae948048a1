/*
 * Shows the badges screen by inflating the activity_badges layout once the base class's onCreate
 * has run.
 */
package com.melvotec.consumer.feature.badges

import android.os.Bundle
import badges.BadgesActivityBase
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BadgesActivity : BadgesActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_badges)
    }
}
