/*
 * A function object that returns a Kotlin reflection declaration descriptor's name as an untyped
 * value.
 */
package app.reflect.names

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

internal object DescriptorNameGetter : (DeclarationDescriptor) ->Any? {
    override fun invoke(descriptor: DeclarationDescriptor): Any? {
        return descriptor.name
    }
}
