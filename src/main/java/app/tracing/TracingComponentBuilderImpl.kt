/*
 * Keeps no state. defaults and withHeaderTypes each return a new, empty builder, so the given
 * header set is not kept, and build always returns a TracingComponentImpl.
 */
package app.tracing

import propagation.PropagationStyle

class TracingComponentBuilderImpl : TracingComponentBuilder {
    override fun defaults(): TracingComponentBuilder {
        return TracingComponentBuilderImpl()
    }

    override fun withHeaderTypes(tracingHeadersTypes: Set<PropagationStyle>): TracingComponentBuilder {
        return TracingComponentBuilderImpl()
    }

    override fun build(): TracingComponent {
        return TracingComponentImpl()
    }
}
