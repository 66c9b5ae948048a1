/*
 * A zero-argument function object that, on each invoke, passes CANNOT_COMPUTE_ERASED_BOUND and the
 * eraser's toString text to ErrorUtils.c and returns its result.
 */
package typeutils

import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

internal class ErasedBoundErrorProvider(val eraser: TypeParameterUpperBoundEraser) : () -> Any? {
    override fun invoke(): Any? {
        return ErrorUtils.c(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, eraser.toString())
    }
}
