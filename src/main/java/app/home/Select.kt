/*
 * Home event selecting the address with the given id.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeEvent2

data class Select(val addressId: String) : HomeEvent2
