/*
 * Reports a shared file as the "shareFile" event, describing its name, MIME type, base64 setting
 * and shortened contents.
 */
package com.selviren.mobile.sdk.core.analytics.model.payload

import com.selviren.mobile.sdk.core.util.DataUri

internal data class ShareFilePayload(
    val fileName: String?,
    val dataUri: DataUri?,
    val dataUriRawValue: String?
) : AnalyticsPayload {

    override fun getEventName() = "shareFile"

    /**
     * A null input adds no keys at all, so the map holds only the entries whose source was
     * supplied.
     */
    override fun toProperties() = buildMap<String, String?> {
        fileName?.let { put("fileName", it) }

        dataUri?.let {
            put("mimeType", it.mimeType)
            put("base64", it.base64.toString())
            // Only the first 30 characters of the content are reported
            put("content", it.data.take(30))
        }

        dataUriRawValue?.let {
            // The raw value is shortened the same way, so a 100-character string reports only its
            // first 30 characters.
            put("dataUri", it.take(30))
        }
    }

    companion object
}
