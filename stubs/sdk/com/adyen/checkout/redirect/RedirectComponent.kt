// Stand-in for Adyen Checkout v5's RedirectComponent (com.adyen.checkout.redirect.RedirectComponent; Adyen Checkout v5 is not served by any
// registry): only the return URL a redirect payment comes back to, built from the app's package name. No payment is made.
package com.adyen.checkout.redirect

import android.content.Context

class RedirectComponent {
    companion object {
        fun getReturnUrl(context: Context): String = "adyencheckout://" + context.packageName
    }
}
