package typeparams

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Predicate that accepts a type only when its descriptor is a type parameter declared by a type
 * alias; aliases themselves, other parameters and null descriptors fail.
 */
internal object TypeAliasParamFilter : (UnwrappedType) -> Boolean {
    override fun invoke(type: UnwrappedType): Boolean {
        val descriptor = type.constructor.declarationDescriptor
        return descriptor is TypeParameterDescriptor && descriptor.containingDeclaration is TypeAliasDescriptor
    }
}
