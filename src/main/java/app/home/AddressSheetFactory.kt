/*
 * Creates address book bottom sheets on the fragment's context, with the fragment's
 * onAddressAction as their callback.
 */
package app.home

import app.addressbook.AddressBookBottomSheet
import com.melvotec.consumer.feature.home.HomeFragment

class AddressSheetFactory(private val fragment: HomeFragment) : () -> AddressBookBottomSheet {

    override fun invoke(): AddressBookBottomSheet {
        // requireContext throws if the fragment is not attached.
        val context = fragment.requireContext()
        return AddressBookBottomSheet(context, fragment::onAddressAction)
    }
}
