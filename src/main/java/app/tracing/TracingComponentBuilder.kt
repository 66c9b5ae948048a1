/*
 * Fluent setup for a TracingComponent: optional defaults or header propagation styles, then build.
 */
package app.tracing

import propagation.PropagationStyle

interface TracingComponentBuilder {

    fun defaults(): TracingComponentBuilder

    fun withHeaderTypes(tracingHeadersTypes: Set<PropagationStyle>): TracingComponentBuilder

    fun build(): TracingComponent
}
