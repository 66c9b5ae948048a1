/*
 * On each invoke, wraps deserializer, property and descriptor in a new PropertyConstantValueLambda
 * and returns what LockBasedStorageManager.e_2 gives for it together with deserializer.a.a.a,
 * typed only as Any.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedPropertyDescriptor
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

internal class PropertyConstantStorageLambda(
    private val deserializer: MemberDeserializer,
    private val property: ProtoBuf.Property,
    private val descriptor: DeserializedPropertyDescriptor,
) : () -> Any {
    override fun invoke(): Any {
        val storageManager = deserializer.a.a.a
        // The inner lambda is built fresh on every call; this class holds no state beyond its
        // three constructor values.
        val lambda = PropertyConstantValueLambda(
            deserializer = deserializer,
            property = property,
            descriptor = descriptor,
        )
        return LockBasedStorageManager.e_2(storageManager, lambda)
    }
}
