// Stand-in for Adyen Checkout v5's IntentHandlingComponent (com.adyen.checkout.components.core.internal.IntentHandlingComponent;
// Adyen Checkout v5 is not served by any registry): a component that takes the intent a redirect returns with.
package com.adyen.checkout.components.core.internal

import android.content.Intent

interface IntentHandlingComponent {
    fun handleIntent(intent: Intent)
}
