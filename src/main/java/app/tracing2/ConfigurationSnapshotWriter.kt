/*
 * Fills a caller-supplied map with the sampler's rate and the header types derived from the
 * owner's propagation styles.
 */
package app.tracing2

import headers.HeaderPropagationType
import headers.HeaderTypesConfig
import propagation.PropagationStyle

internal class ConfigurationSnapshotWriter(
    private val owner: TracingContext,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["okhttp_interceptor_sample_rate"] = owner.sampler.sampleRate
        // Styles from every map entry are flattened and mapped one-to-one; toSet drops duplicates,
        // so two entries listing B3 give one B3.
        val headerTypes = owner.propagationStyles.values.flatten().map { style ->
            when (style) {
                PropagationStyle.DATADOG -> HeaderPropagationType.DATADOG
                PropagationStyle.B3 -> HeaderPropagationType.B3
                PropagationStyle.B3MULTI -> HeaderPropagationType.B3MULTI
                PropagationStyle.TRACECONTEXT -> HeaderPropagationType.TRACECONTEXT
            }
        }.toSet()
        map["okhttp_interceptor_header_types"] = HeaderTypesConfig(headerTypes)
    }
}
