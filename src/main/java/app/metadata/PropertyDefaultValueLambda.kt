/*
 * Matches PropertyConstantValueLambda step for step but ends with loader.f instead of loader.h,
 * passing the container, property and descriptor.returnType.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor

internal class PropertyDefaultValueLambda(
    private val deserializer: MemberDeserializer,
    private val property: ProtoBuf.Property,
    private val descriptor: DeserializedPropertyDescriptor,
) : () -> ConstantValue<*>? {
    override fun invoke(): ConstantValue<*>? =
        deserializer.a.let { context ->
            val container = deserializer.a(context.c)!!
            val loader = context.a.e
            val returnType = descriptor.returnType
            loader.f(container, property, returnType)
        }
}
