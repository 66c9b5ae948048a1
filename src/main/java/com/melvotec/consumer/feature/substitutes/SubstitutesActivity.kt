/*
 * Hosts the substitutes screen: after the base class's onCreate runs, it just inflates the shared
 * wrapper layout and keeps no state.
 */
package com.melvotec.consumer.feature.substitutes

import android.os.Bundle
import feature.substitutes.hilt.SubstitutesActivityBase

class SubstitutesActivity : SubstitutesActivityBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val contentViewId = R.layout.activity_wrapper
        setContentView(contentViewId)
    }
}
