// Stand-in for Adyen Checkout v5's AdyenComponent composable (com.adyen.checkout.components.compose.AdyenComponent; Adyen Checkout
// v5 is not served by any registry): draws a card component's form, a plain text field each for the card number, expiry date and
// security code, with the message of a field that did not pass its check under it. No payment is made.
package com.adyen.checkout.components.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.adyen.checkout.card.CardComponent

@Composable
fun AdyenComponent(component: CardComponent, modifier: Modifier = Modifier) {
    Column(modifier) {
        for (field in listOf(component.cardNumber, component.expiryDate, component.securityCode)) {
            OutlinedTextField(
                value = field.text,
                onValueChange = { field.text = it },
                label = { Text(field.label) },
                isError = field.error != null,
                supportingText = field.error?.let { { Text(it) } },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
