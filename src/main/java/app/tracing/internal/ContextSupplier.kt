/*
 * On each call, reads the core's feature context anew and wraps it in a fresh FeatureScope.
 */
package app.tracing.internal

import scopes.FeatureScope

internal class ContextSupplier(private val feature: EventWriterFeature) : () -> FeatureScope {
    override fun invoke(): FeatureScope {
        val datadogContext = feature.core.featureContext()
        return FeatureScope(datadogContext)
    }
}
