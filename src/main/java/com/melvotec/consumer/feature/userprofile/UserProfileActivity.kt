/*
 * Inflates activity_user_profile as its content after AccountBaseActivity's own onCreate.
 */
package com.melvotec.consumer.feature.userprofile

import account.ui.AccountBaseActivity
import android.os.Bundle

class UserProfileActivity : AccountBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_profile)
    }
}
