/*
 * Propagator that does nothing: inject never calls the setter and leaves the builder untouched,
 * and extract returns null whatever the request is.
 */
package propagation

import app.tracing.noop.SpanContext
import okhttp3.Request

class NoopContextPropagator : ContextPropagator {
    override fun inject(
        context: SpanContext,
        requestBuilder: Request.Builder?,
        setter: (Request.Builder, String, String) -> Unit
    ) {
    }

    override fun extract(request: Request?, getter: (Request, String) -> String?): SpanContext? {
        return null
    }
}
