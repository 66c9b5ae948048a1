// Stand-in for the device-fingerprint SDK's client (com.zalmeza.android.fpjs_pro; its identification service can't be
// had here, and the vendored copy in the tree hides its strings). The visitor id is this install's own id, kept in
// the app's preferences; each identification gets a fresh request id. Nothing about the device is gathered or sent.
package com.zalmeza.android.fpjs_pro

import android.content.Context
import java.util.UUID

/** The SDK's response: a = request id, b = visitor id. */
class ZalmeZaProResponse(val a: String, val b: String)

/** The SDK's error: what went wrong, and the request it belongs to if one was made. */
open class Error(val requestId: String?, val description: String?)

/** The SDK's client: identifies the visitor, tagged and linked to the user, and answers one of the two callbacks. */
interface i_2 {
    fun a(tags: Map<String, Any>, linkedId: String, listener: (ZalmeZaProResponse) -> Unit, errorListener: (Error) -> Unit)
}

/** Creates the client for the application. */
class ZalmeZaProFactory(private val context: Context) {
    fun createInstance(): i_2 = object : i_2 {
        override fun a(tags: Map<String, Any>, linkedId: String, listener: (ZalmeZaProResponse) -> Unit, errorListener: (Error) -> Unit) {
            val prefs = context.getSharedPreferences("fingerprint_visitor", Context.MODE_PRIVATE)
            val visitorId = prefs.getString("visitor_id", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("visitor_id", it).apply() }
            listener(ZalmeZaProResponse(UUID.randomUUID().toString(), visitorId))
        }
    }
}
