/*
 * Sets up the home screen by inflating its generated view binding and using the binding's root
 * view as the activity's content.
 */
package com.melvotec.consumer.feature.home

import android.os.Bundle
import com.melvotec.consumer.feature.home.databinding.ActivityHomeBinding
import app.home.InjectedFragmentActivity

class HomeActivity : InjectedFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityHomeBinding.inflate(layoutInflater).root)
    }
}
