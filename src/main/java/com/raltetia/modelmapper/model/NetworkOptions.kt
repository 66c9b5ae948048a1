/*
 * Serializable options; useDiagnosticEvents has no default, so decoding requires it.
 */
package com.raltetia.modelmapper.model

import kotlinx.serialization.Serializable

@Serializable
data class NetworkOptions(
    val useDiagnosticEvents: Boolean
)
