/*
 * Turns a Java type parameter into a LazyJavaTypeParameterDescriptor when the resolver's d map
 * knows it, and returns null otherwise. It builds a new context from the outer context's a and c
 * with this resolver in the middle. It passes that context, with the declaration's annotations, to
 * b, and shifts the found index by the resolver's c.
 */
package pelrivan

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.b
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

class TypeParameterDescriptorMapper(private val typeParameterResolver: LazyJavaTypeParameterResolver) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(javaTypeParameter: Any?): Any? {
        // The cast throws for any other argument type.
        javaTypeParameter as JavaTypeParameter
        // The value found in d is converted with toInt, and a parameter missing from d yields
        // null.
        val index = typeParameterResolver.d[javaTypeParameter]?.toInt() ?: return null
        val outerContext = typeParameterResolver.a
        val declarationDescriptor = typeParameterResolver.b

        // The index is offset by typeParameterResolver.c: for example, a c of 2 and an index of 1
        // give 3.
        return LazyJavaTypeParameterDescriptor(
            b(
                LazyJavaResolverContext(
                    outerContext.a,
                    typeParameterResolver,
                    outerContext.c
                ),
                declarationDescriptor.annotations
            ),
            javaTypeParameter,
            typeParameterResolver.c + index,
            declarationDescriptor
        )
    }
}
