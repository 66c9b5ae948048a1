/*
 * Builds the dialog state that shows an address mismatch error with the stored street address
 * filled into the body text. It returns null whenever the injected source's load() yields true.
 */
package app.delivery2

import address3.AddressRepository
import address3.LegacyAddressSource
import app.R
import app.format.StringResources
import app.ui2.MdqState

class AddressMismatchErrorUseCase(
    private val checkAddressAndCoordinateMismatch: LegacyAddressSource,
    private val addressRepository: AddressRepository,
    private val stringProvider: StringResources,
) {
    suspend fun buildAddressMismatchError(): MdqState? {
        if (checkAddressAndCoordinateMismatch.load()) return null

        // A missing repository result or street address becomes an empty string, so the
        // placeholder is then simply removed from the body.
        val address = addressRepository.loadAddresses()?.streetAddress.orEmpty()
        // Put the street address in place of the placeholder text inside the body
        val body = stringProvider.getText(R.string.address_mismatch_body).replace(
            stringProvider.getText(R.string.address_mismatch_placeholder),
            address,
        )
        val header = stringProvider.getText(R.string.address_mismatch_title)

        return MdqState(
            isVisible = true,
            title = header,
            message = body,
            primaryButtonText = stringProvider.getText(R.string.address_mismatch_action),
            iconRes = R.drawable.ic_address_pin,
        )
    }
}
