/*
 * Turns a tap into an OnTypeClicked intent carrying this address type option.
 */
package address.picker

import app.address6.AddressIntent
import app.address6.AddressTypeOption

class AddressItemClickAction(private val onSelect: (AddressIntent) -> Unit, private val address: AddressTypeOption) : () -> Unit {
        override fun invoke() {
            onSelect.invoke(AddressIntent.OnTypeClicked(address))
        }
    }
