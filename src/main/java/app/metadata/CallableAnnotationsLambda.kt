/*
 * Function object whose invoke looks up a container through deserializer.a(context.c) and returns
 * context.a.e.e(container, proto, kind) turned into a List with toList.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal class CallableAnnotationsLambda(
    private val deserializer: MemberDeserializer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
) : () -> List<AnnotationDescriptor> {
    /**
     * This follows the same path as CallableAnnotationDescriptorsLambda, including orEmpty when no
     * container is found, and differs only in the final call and the toList step.
     */
    override fun invoke(): List<AnnotationDescriptor> =
        deserializer.a.let { context ->
            deserializer.a(context.c)?.let { container ->
                context.a.e.e(container, proto, kind).toList()
            }
        }.orEmpty()
}
