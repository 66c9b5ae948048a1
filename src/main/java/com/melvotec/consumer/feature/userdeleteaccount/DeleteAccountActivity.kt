/*
 * Shows the delete-account screen by inflating activity_delete_account as the content view once
 * the base onCreate has run.
 */
package com.melvotec.consumer.feature.userdeleteaccount

import android.os.Bundle
import app.deleteaccount.GeneratedComponentActivity

class DeleteAccountActivity : GeneratedComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delete_account)
    }
}
