package com.raltetia.roktsdk

import Os.e_2

/**
 * JSON serialization settings.
 *
 * Configures the JSON builder used by RoktViewModel so that default values are encoded.
 *
 * @see RoktViewModel
 */

internal object JsonSettings : (e_2) -> Unit {
    /**
     * Properties left at their default values are still written to the encoded output.
     */
    override fun invoke(builder: e_2) {
        builder.apply {
            encodeDefaults = true
        }
    }
}
