/*
 * Bridges OkHttp's asynchronous callback into BrazeIdentifier's callbackFlow, sending the response
 * or cancelling with the network error.
 */
package braze

import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ResponseCallback(
    private val channel: ProducerScope<Response>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        channel.cancel(CancellationException("Network error", e))
    }

    override fun onResponse(call: Call, response: Response) {
        // If the channel is already closed, the response is closed here so its connection is
        // released.
        if (channel.trySendBlocking(response).isFailure) response.close()
    }

}
