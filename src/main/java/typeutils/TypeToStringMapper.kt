/*
 * Stateless function object mapping any KotlinType to its own toString text.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.KotlinType

internal object TypeToStringMapper : (KotlinType) -> String {
  override fun invoke(type: KotlinType): String = type.toString()
}
