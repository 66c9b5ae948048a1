package typeutils

import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

// Computes the wrapped type lazily and passes it through the refiner.
internal class LazyRefinedTypeProvider(val refiner: KotlinTypeRefiner, val lazyType: LazyWrappedType) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if c() returns anything that is not a
        // KotlinTypeMarker; nothing is cached between calls.
        return refiner.f(lazyType.c() as KotlinTypeMarker)
    }
}
