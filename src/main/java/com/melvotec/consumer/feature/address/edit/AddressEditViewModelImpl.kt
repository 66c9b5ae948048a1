/*
 * Backs an address edit screen by reading one Address from saved state, exposing Compose state and
 * LiveData events, and turning user actions into repository calls. Location and comment edits
 * replace a working copy of the address and compare it with the address kept at start to set
 * hasChanges. Save and delete run in viewModelScope. Each starts a delayed loading job that is
 * cancelled when the call returns, then posts either a Back effect or a generic error message. A
 * coroutine launched at the end of init fills the delivery ETA into the map state.
 */
package com.melvotec.consumer.feature.address.edit

import addressedit.AddressEditViewModel
import addresses.Address
import addresses.AddressRepository
import addresses.Location
import addressmap.AddressMapState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pickery.app.R
import deletion.AddressDeleter
import dialog.DeleteAddressDialogState
import app.compose.content.ConsumableEvent
import events.ViewEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.GetLocale
import pdt.PdtRepository
import app.format.StringResources as ResourceProvider

internal class AddressEditViewModelImpl(
    private val pdtRepository: PdtRepository,
    private val resourceProvider: ResourceProvider,
    private val addressDeleter: AddressDeleter,
    private val addressRepository: AddressRepository,
    private val getLocale: GetLocale,
    savedStateHandle: SavedStateHandle
) : ViewModel(), AddressEditViewModel {
    /**
     * Throws IllegalArgumentException if the handle has no Address under this key, so the view
     * model cannot be built without one; later edits replace it with copies.
     */
    private var address = requireNotNull(savedStateHandle.get<Address>("KEY_ADDRESS")) {
        "Address can't be null"
    }
    /**
     * Assigned once in init; because the checks below use !=, hasChanges returns to false when
     * edits restore every field to its starting value.
     */
    private var originalAddress: Address

    /**
     * Posted after a successful save as well as after a successful delete, each time carrying
     * ViewEffect.Back.
     */
    override val deleteSuccessEvents = MutableLiveData<ConsumableEvent<ViewEffect>>()
    override val errorEvents = MutableLiveData<ConsumableEvent<String>>()

    override val loading = mutableStateOf(false)
    override val title = mutableStateOf(resourceProvider.getString(R.string.edit_address_header))
    override val mapState: MutableState<AddressMapState>
    override val comment: MutableState<String>
    /**
     * Fixed at construction from the loaded address; no method here updates it.
     */
    override val deleteEnabled = mutableStateOf(!address.isSelected)
    override val hasChanges = mutableStateOf(false)
    override val deleteDialog = mutableStateOf(DeleteAddressDialogState(false))

    init {
        val location = address.location
        originalAddress = address

        // The eta starts empty until the coroutine below fills it, and the listener routes marker
        // moves to onLocationChanged.
        mapState = mutableStateOf(
            AddressMapState(
                address = address.streetAddress,
                eta = "",
                markerLatLong = Pair(location.latitude, location.longitude),
                listener = { onLocationChanged(it) }
            )
        )
        comment = mutableStateOf(address.comment.orEmpty())

        // The delivery ETA is loaded asynchronously and filled into the map state afterwards
        viewModelScope.launch {
            // Launched last in init, after mapState is assigned; the copy replaces only the eta
            // field.
            mapState.value = mapState.value.copy(eta = getDeliveryEtaText(this@AddressEditViewModelImpl))
        }
    }

    override fun onDeleteConfirmClick() {
        viewModelScope.launch {
            // With the 300 ms default, a delete that returns within 300 ms never shows the
            // indicator; setting loading to false after cancel also clears it when the job had
            // already fired.
            val deleteLoadingJob = showLoadingAfterDelay()
            val deleteResult = addressDeleter.delete(address.id)
            deleteLoadingJob.cancel()
            loading.value = false

            if (deleteResult) {
                deleteSuccessEvents.postValue(ConsumableEvent(ViewEffect.Back))
            } else {
                errorEvents.postValue(
                    ConsumableEvent(resourceProvider.getString(R.string.generic_error))
                )
            }
        }
    }

    override fun onSaveClick() {
        viewModelScope.launch {
            val loadingJob = showLoadingAfterDelay()

            // Falls back to an empty string whenever getLocale returns anything other than
            // Success.
            val locale = (getLocale() as? GetLocale.Success)?.locale.orEmpty()
            val updateResult = addressRepository.update(address = address, locale = locale)

            loadingJob.cancel()
            loading.value = false

            if (updateResult) {
                deleteSuccessEvents.postValue(ConsumableEvent(ViewEffect.Back))
            } else {
                errorEvents.postValue(
                    ConsumableEvent(resourceProvider.getString(R.string.generic_error))
                )
            }
        }
    }

    override fun onDeleteClick() {
        // Only opens the dialog, and the delete itself runs in onDeleteConfirmClick; street "Elm
        // Road 4", postal code "12345" and city "Springfield" replace the placeholder as "Elm Road
        // 4, 12345 Springfield".
        deleteDialog.value = DeleteAddressDialogState(
            isVisible = true,
            title = resourceProvider.getString(R.string.delete_address_dialog_title),
            content = resourceProvider.getString(R.string.delete_address_dialog_text).replace(
                oldValue = resourceProvider.getString(R.string.delete_address_dialog_text_param),
                newValue = "${address.streetAddress}, ${address.postalCode} ${address.city}"
            ),
            actionButtonText = resourceProvider.getString(R.string.delete_address_dialog_button_delete),
            cancelButtonText = resourceProvider.getString(R.string.delete_address_dialog_button_keep),
            addressId = address.id
        )
    }

    override fun onLocationChanged(location: Location) {
        // The marker and the working copy change together, so the map and the saved address stay
        // in step.
        mapState.value = mapState.value.copy(markerLatLong = Pair(location.latitude, location.longitude))
        address = address.copy(location = location)
        hasChanges.value = address != originalAddress
    }

    override fun onCommentChanged(comment: String) {
        // The text field state and the working copy are updated together; hasChanges is then
        // recomputed against the starting address.
        this.comment.value = comment
        address = address.copy(comment = comment)
        hasChanges.value = address != originalAddress
    }

    // Shows the loading indicator only if the job is still running after the delay
    private fun showLoadingAfterDelay(delay: Long = 300L) = viewModelScope.launch {
        // The job is returned so callers can cancel it; delay is cancellable, so a cancel within
        // the delay skips setting loading.
        delay(delay)
        loading.value = true
    }

    private suspend fun getDeliveryEtaText(viewModel: AddressEditViewModelImpl): String {
        // The ETA is turned into text with toString and substituted for the duration placeholder
        // in the checkout ETA string.
        val deliveryEta = viewModel.pdtRepository.getDeliveryEta().toString()
        return viewModel.resourceProvider.getString(R.string.checkout_address_delivery_eta)
            .replace(
                oldValue = viewModel.resourceProvider.getString(R.string.order_status_header_duration_param),
                newValue = deliveryEta
            )
    }
}
