/*
 * Wraps a required list of DeliveryTierDto entries under the JSON key "dorriZo".
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.repository.dorrizo.impl.DeliveryTierDto
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class DorriZoDto(
    val dorriZo: List<DeliveryTierDto>
)
