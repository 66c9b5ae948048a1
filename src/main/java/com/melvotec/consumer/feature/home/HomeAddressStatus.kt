/*
 * Address problems for the home screen, each wrapping an MdqState to display; the sealed parent
 * exposes that state uniformly, so consumers read it without matching on variant.
 */
package com.melvotec.consumer.feature.home

import app.ui2.MdqState

sealed class HomeAddressStatus(open val state: MdqState) {
    /**
     * Only this variant also carries an address id.
     */
    data class ChangeAddressWarning(override val state: MdqState, val addressId: String) : HomeAddressStatus(state)
    data class CoordinateMismatch(override val state: MdqState) : HomeAddressStatus(state)
    data class LocationNotDeliverable(override val state: MdqState) : HomeAddressStatus(state)
    data class OutdoorLocationExpired(override val state: MdqState) : HomeAddressStatus(state)
}
