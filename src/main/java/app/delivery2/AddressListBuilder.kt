/*
 * Turns the repository's address list into address book items, giving only the first a true flag
 * and a label, and caps how many are returned.
 */
package app.delivery2

import address3.AddressRepository
import app.addressbook.AddressBookItem
import app.addressbook.toAddressBookItem
import app.format.StringResources
import com.melvotec.consumer.feature.home.R

class AddressListBuilder(
    private val addressRepository: AddressRepository,
    private val stringProvider: StringResources
) {
    suspend fun buildAddressItems(): List<AddressBookItem> {
        val items = ArrayList<AddressBookItem>()

        var firstIsOutdoors = false
        var displayName: String
        addressRepository.fetchAddresses()
            .forEachIndexed { index, next ->
                if (index == 0) {
                    firstIsOutdoors = next.isOutdoors
                    displayName =
                        if (next.isOutdoors) stringProvider.getString(R.string.address_type_outdoors) else next.streetAddress
                    items.add(next.toAddressBookItem(true, displayName))
                } else {
                    items.add(next.toAddressBookItem(false, next.streetAddress))
                }
            }

        // Up to five items are kept when the first entry is outdoors, otherwise four; seven
        // fetched addresses give five or four, and an empty fetch gives an empty list.
        return items.take(if (firstIsOutdoors) 5 else 4)
    }
}
