/*
 * Two unrelated call sites share one Function2 class; each branch casts its arguments and throws
 * ClassCastException if they do not match kind.
 */
package app.verification

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import lambdas.FunctionAdapter0
import app.layout2.LoadingOverlay

/**
 * Two-argument function whose behaviour is selected by [kind]:
 * 0 renders the loading overlay, any other value looks up a nullable parametrized serializer.
 */
internal class FunctionAdapter2(
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (kind) {
            0 -> {
                val composer = p1 as h0.q_2
                val changed = p2 as Int
                // The low bit of changed goes first; the second argument is false only when the
                // low two bits equal 2. For example, 2 gives (0, false) and 3 gives (1, true).
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    LoadingOverlay.Overlay(true, null, false, null, composer, 6, 14)
                } else {
                    composer.F()
                }
                // Yields Unit so the when expression has a value.
                Unit
            }

            else -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                // The !! throws NullPointerException before the lookup when f returns null.
                val serializers = iu.q_2.f(pu.h_2.a, types, true)!!
                val serializer: KSerializer<*>? = iu.q_2.b(clazz, serializers, FunctionAdapter0(types, 2))
                // A null lookup result is returned as null, and c is not called.
                serializer?.let { ju.a_2.c(it) }
            }
        }
}
