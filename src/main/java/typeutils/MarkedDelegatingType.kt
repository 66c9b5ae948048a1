/*
 * Delegating wrapper over a SimpleType whose N0 always answers true, and X0 rewraps any
 * replacement type in this class so that answer persists.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

internal class MarkedDelegatingType(type: SimpleType) : DelegatingSimpleTypeImpl(type) {

  override fun N0(): Boolean = true

  override fun X0(type: SimpleType): DelegatingSimpleType = MarkedDelegatingType(type)
}
