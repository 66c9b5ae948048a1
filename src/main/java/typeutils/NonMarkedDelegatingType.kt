/*
 * Delegating wrapper over a SimpleType with N0 fixed at false, the counterpart of
 * MarkedDelegatingType, and X0 rewraps any replacement type so false carries over.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class NonMarkedDelegatingType(type: SimpleType) : DelegatingSimpleTypeImpl(type) {

  override fun N0(): Boolean = false

  override fun X0(type: SimpleType): DelegatingSimpleType = NonMarkedDelegatingType(type)
}
