// Stand-in for Adyen Checkout v5's DropInResultContract (the drop-in's result contract, here in com.adyen.checkout.dropin; Adyen
// Checkout v5 is not served by any registry): the activity-result contract the drop-in's sheet answers through. The
// stand-in DropIn opens no sheet, so no answer comes; an answer without a result reads as none (null).
package com.adyen.checkout.dropin

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class DropInResultContract : ActivityResultContract<Intent, DropInResult?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): DropInResult? = null
}
