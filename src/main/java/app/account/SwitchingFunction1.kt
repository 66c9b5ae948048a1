/*
 * Implements a one-argument function whose behavior is picked by kind. Kind 0 runs the captured
 * no-argument function, ignores the argument and returns Unit. Any other kind needs captured to be
 * a TypeReference and renders a KTypeProjection argument as text.
 */
package app.account

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

class SwitchingFunction1(private val captured: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val onClick = captured as Function0<*>
                onClick.invoke()
                Unit
            }
            else -> {
                captured as TypeReference
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks a star projection, shown as "*". Otherwise the type text
                // gets an "in " or "out " prefix, or none when the variance is INVARIANT.
                if (variance == null) {
                    "*"
                } else {
                    val typeString = (type as? TypeReference)?.asString(true) ?: type.toString()
                    when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in $typeString"
                        KVariance.OUT -> "out $typeString"
                    }
                }
            }
        }
    }
}
