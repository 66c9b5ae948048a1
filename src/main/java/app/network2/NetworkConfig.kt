package app.network2

import app.di2.BaseApplication
import okhttp3.OkHttpClient

/**
 * Configuration data holding the selected API endpoints and the OkHttp client.
 */
class NetworkConfig(
    val context: BaseApplication,
    val okHttpClient: OkHttpClient
)
