/*
 * Home event confirming the selection of the address with the given id.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

data class ConfirmSelect(val addressId: String) : HomeEvent2
