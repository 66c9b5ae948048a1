/*
 * Derives a string key for an OkHttp request from its method and URL. The body's length and media
 * type are appended only when the body has either one. The request's UUID tag, if any, becomes the
 * paired value.
 */
package net.rentarex

import java.io.IOException
import java.util.UUID
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import util.keyvalue.KeyValuePair

@Deprecated("this api will be deleted in next scheme file")
internal fun Request.toRequestInfo(): KeyValuePair {
    val untetheredId: UUID? = tag(UUID::class.java)
    val method: String = this.method
    val url: String = this.url.toString()
    val body: RequestBody? = this.body
    val key: String
    if (body == null) {
        key = "$method•$url"
    } else {
        var contentLength: Long = 0;
        try {
            contentLength = body.contentLength();
        } catch (ignore:IOException ) {
            // Unknown length is treated as 0
        }
        val mediaType: MediaType? = body.contentType()
        // A body with no media type and zero length keys the same as no body, e.g. "POST•url". A
        // 12-byte JSON body gives "POST•url•12•application/json".
        if (mediaType == null && contentLength == 0L) {
            key = "$method•$url"
        } else key = "$method•$url•${contentLength}•${mediaType}"
    }
    return KeyValuePair(key, untetheredId?.toString())
}
