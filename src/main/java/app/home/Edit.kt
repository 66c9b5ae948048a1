/*
 * Home event to edit the address with the given id at a list index.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

data class Edit(val addressId: String, val index: Int) : HomeEvent2
