package app.tracing2

import okhttp3.Request

internal object DatadogHeaderInjector : (Request.Builder, String, String) -> Unit {
    override fun invoke(
        carrier: Request.Builder,
        key: String,
        value: String,
    ) {
        // Every injected header is removed first; only the Datadog ones are added back
        carrier.h(key)
        // Any other key is dropped after removal, so supporting another header name means adding a
        // branch here.
        when (key) {
            "x-datadog-origin" -> carrier.a(key, value)
            "x-datadog-parent-id" -> carrier.a(key, value)
            "x-datadog-tags" -> carrier.a(key, value)
            "x-datadog-trace-id" -> carrier.a(key, value)
        }
    }
}
