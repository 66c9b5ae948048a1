/*
 * Function object whose invoke passes context.c, read from deserializer.a, to deserializer.a to
 * get a container, then returns context.a.e.j(container, proto, kind). A null container yields an
 * empty list instead.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal class CallableAnnotationDescriptorsLambda(
    private val deserializer: MemberDeserializer,
    private val proto: MessageLite,
    private val kind: AnnotatedCallableKind,
) : () -> List<AnnotationDescriptor> {
    /**
     * Nothing is cached, so each call repeats the lookup.
     */
    override fun invoke(): List<AnnotationDescriptor> =
        deserializer.a.let { context ->
            deserializer.a(context.c)?.let { container ->
                context.a.e.j(container, proto, kind)
            }
        }.orEmpty()
}
