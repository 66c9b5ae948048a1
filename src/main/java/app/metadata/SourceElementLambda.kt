/*
 * Ignores the given classId and returns SourceElement.a on every call.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.name.ClassId

internal class SourceElementLambda : (ClassId) -> SourceElement {
    override fun invoke(classId: ClassId): SourceElement = SourceElement.a
}
