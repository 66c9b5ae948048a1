/*
 * Function object that returns, as a List via toList, the result of loader.a(container, proto,
 * kind, index, parameter), with loader read from deserializer.a.a.e on each call.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ProtoContainer

internal class ValueParameterAnnotationsLambda(
    private val deserializer: MemberDeserializer,
    private val container: ProtoContainer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
    private val index: Int,
    private val parameter: ProtoBuf.ValueParameter,
) : () -> List<AnnotationDescriptor> {
    override fun invoke(): List<AnnotationDescriptor> {
        // Unlike the callable annotation lambdas, the container comes from the constructor, so
        // there is no lookup and no empty-list fallback.
        val loader = deserializer.a.a.e
        return loader.a(container, proto, kind, index, parameter).toList()
    }
}
