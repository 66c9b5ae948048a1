/*
 * Serializable campaign layout; catalogItems defaults empty, so decoded input may omit it.
 */
package com.raltetia.modelmapper.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOfferLayout(
    val campaignId: String,
    val creative: NetworkCreativeLayout,
    val catalogItems: List<NetworkCatalogItem> = emptyList()
)
