/*
 * Wraps a SimpleType so it delegates to it while always reporting this fixed TypeAttributes from
 * L0, and X0 rewraps a new type with those same attributes.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

internal class AttributedDelegatingType(
    type: SimpleType,
    val attributes: TypeAttributes
) : DelegatingSimpleTypeImpl(type) {

  override fun L0(): TypeAttributes = attributes

  override fun X0(type: SimpleType): DelegatingSimpleType = AttributedDelegatingType(type, attributes)
}
