/*
 * Contract for writing a tracing span context into an outgoing request builder through a setter,
 * and for reading one back from a request through a getter.
 */
package propagation

import app.tracing.noop.SpanContext
import okhttp3.Request

interface ContextPropagator {

    fun inject(
        context: SpanContext,
        requestBuilder: Request.Builder?,
        setter: (Request.Builder, String, String) -> Unit
    )

    fun extract(
        request: Request?,
        getter: (Request, String) -> String?
    ): SpanContext?
}
