/*
 * Fetches the tracking id for a user id with one HTTP GET, turning OkHttp's callback-based call
 * into a single-value flow. Each collection enqueues a fresh clone, network failures re-run the
 * flow through the retry predicate, and the first response is mapped by status code into a Result.
 */
package braze

import app.di.AddressFormConfig
import com.melvotec.consumer.util.tracker.braze.internal.BrazeIdResponseDto
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retry
import okhttp3.OkHttpClient
import okhttp3.Request

class BrazeIdentifier(
    private val okHttpClient: OkHttpClient,
    config: AddressFormConfig
) {
    suspend fun fetchBrazeId(id: String): Result<String?> {
        val endpoint = "https://api.shop.example/consumer-backend/users/v1/tracking/braze/identify/$id"
        val request = Request.Builder()
            .url(endpoint)
            .addHeader("Content-Type", "application/json")
            .build()
        val call = okHttpClient.newCall(request)
        // Each retry re-runs this block, and an OkHttp call can run only once, hence the clone per
        // attempt.
        return callbackFlow {
            val attempt = call.clone()
            FirebasePerfOkHttpClient.enqueue(attempt, ResponseCallback(this))
            try {
                // Keeps the producer open until first() has its value; the cancellation that
                // follows stops the in-flight attempt.
                awaitClose { }
            } catch (e: CancellationException) {
                attempt.cancel()
                throw e
            }
        }
            .flowOn(Dispatchers.IO)
            .retry(predicate = ::retryPolicyPredicate)
            .map {
                it.use { response ->
                    when {
                        // A 2xx body is parsed as BrazeIdResponseDto; a JsonDataException from
                        // parsing reaches the catch below.
                        response.code in 200..299 -> {
                            val brazeIdResponse = Moshi.Builder()
                                .build()
                                .adapter(BrazeIdResponseDto::class.java)
                                .fromJson(response.body?.source()!!)
                            Result.success(brazeIdResponse?.brazeId)
                        }
                        // A 404 is a success with no id; any other code, e.g. 503, becomes a
                        // failure with message "Status code 503".
                        response.code == 404 -> {
                            Result.success(null)
                        }
                        else -> Result.failure(
                            HttpStatusException(
                                "Status code ${response.code}"
                            )
                        )
                    }
                }
            }
            // Cancellations and malformed responses are reported as failures; other errors yield no id.
            .catch { error ->
                if (error is CancellationException || error is JsonDataException) {
                    emit(Result.failure(error))
                } else {
                    emit(Result.success(null))
                }
            }
            .first()
    }

    // Network failures are retried after a two-second pause.
    private suspend fun retryPolicyPredicate(error: Throwable): Boolean {
        // ResponseCallback cancels the producer with the IOException as cause, and only that case
        // is retried; no attempt limit is set.
        return if (error is CancellationException && error.cause is IOException) {
            delay(2000)
            true
        } else {
            false
        }
    }
}
