/*
 * Sends one HTTPS request described by a RequestBuilder and wraps the response bytes in a
 * Response2. send calls onStarted, runs execute inside runCatching so that any exception becomes a
 * Response2 with a null value, calls onFinished, and then decrypts the body when a Cipher is
 * present. execute opens the connection and applies timeouts, the socket factory and headers. For
 * the body-carrying method it connects first, so the server certificates can be passed to the
 * encode callback before the body is written. The finally block disconnects the connection on
 * every path that opened it.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.text.Charsets

internal class HttpTransport(
    private val logger: ResultCallback,
    private val encryptor: Cipher?,
    private val sslSocketFactory: SSLSocketFactory?
) : Transport3 {
    override fun send(
        requestBuilder: RequestBuilder,
        connectTimeoutMs: Int?,
        readTimeoutMs: Int?,
        onStarted: () -> Unit,
        onFinished: () -> Unit
    ): Response2 {
        onStarted()
        val result = runCatching {
            execute(
                url = requestBuilder.url,
                method = requestBuilder.method,
                headers = requestBuilder.headers,
                connectTimeout = connectTimeoutMs,
                readTimeout = readTimeoutMs,
                // Serializes the request body, encrypting it when an encryptor is set
                encode = {
                    val pub = requestBuilder.build(it)
                    val json = JSONObject(pub)
                    logger.onData(json)
                    val unencrypted = json
                        .toString()
                        .toByteArray()
                    encryptor?.encrypt(unencrypted) ?: unencrypted
                },
            )
        }
        // onFinished still runs when execute threw, because runCatching has already caught the
        // exception.
        onFinished()
        // Only the bytes from execute are used here; the error-status flag is dropped, so a
        // non-200 body still goes on to decryption.
        result.getOrNull() ?: return Response2(value = null)
        // An empty decryption result falls back to the raw response bytes
        return runCatching {
            // If decrypt throws, the fold returns a null value rather than the raw bytes.
            encryptor
                ?.let { it.decrypt(result.getOrThrow().first).takeIf(ByteArray::any) }
                ?: result.getOrThrow().first
        }.fold(
            onSuccess = { Response2(value = it) },
            onFailure = { Response2(value = null) },
        )
    }

    fun execute(
        url: String,
        method: Outcome,
        headers: Map<String, String>,
        encode: (CertificateInfo) -> ByteArray,
        connectTimeout: Int?,
        readTimeout: Int?
    ): Pair<ByteArray, Boolean> {
        // Zero or negative timeouts are rejected before any connection opens, and null keeps the
        // connection default; for example, a connectTimeout of 0 throws here, and send turns that
        // into a null response.
        arrayOf(
            connectTimeout,
            readTimeout
        ).any { it != null && it <= 0 }.let { if (it) throw Exception() }
        val connection = (URL(url).openConnection() as HttpsURLConnection)
        try {
        connectTimeout?.run { connection.connectTimeout = this }
        readTimeout?.run { connection.readTimeout = this }
        sslSocketFactory?.run { connection.sslSocketFactory = this }
        // Each key comes from the same map, so the header lookup finds the value set for that key.
        for (headerKey in headers.keys) connection.setRequestProperty(headerKey, headers[headerKey])
        when (method) {
            Outcome.Denied -> {
                connection.requestMethod = EncodedStrings.RequestMethodWithoutBody.text()
            }

            Outcome.Unavailable -> {
                connection.requestMethod = EncodedStrings.RequestMethodWithBody.text()
                connection.doOutput = true
                // The connection is opened before encoding so that serverCertificates can be read;
                // if that read fails, the certificate list in CertificateInfo is null instead of
                // aborting the request.
                connection.connect()
                val certRunCatching = runCatching { connection.serverCertificates }
                val encoded = encode(
                    CertificateInfo(certificates = certRunCatching.getOrNull())
                )
                DataOutputStream(connection.outputStream).use { outputStream ->
                    outputStream.write(encoded)
                    outputStream.flush()
                }
            }
        }
        val resp: InputStream
        val isErrorStatus: Boolean
        // Only status 200 counts as success; any other code, including other 2xx codes, reads the
        // error stream, or the input stream when the error stream is null.
        when (connection.responseCode) {
            200 -> {
                resp = DataInputStream(connection.inputStream)
                isErrorStatus = false
            }

            else -> {
                resp = connection.errorStream ?: connection.inputStream
                isErrorStatus = true
            }
        }
        val responseBytes = resp.use {
            it.readBytes()
        }
        responseBytes.toString(charset = Charsets.UTF_8)
        return responseBytes to isErrorStatus
        } finally {
            connection.disconnect()
        }
    }
}
