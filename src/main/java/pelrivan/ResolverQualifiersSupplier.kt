/*
 * When invoked with no arguments, it forces the context's lazy d, reads it as a nullable qualifier
 * table and passes it with the descriptor's annotations to resolverContext.a.q.b, returning that
 * call's result.
 */
package pelrivan

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassOrPackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

class ResolverQualifiersSupplier(
    private val resolverContext: LazyJavaResolverContext,
    private val descriptor: ClassOrPackageFragmentDescriptor
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val annotations = descriptor.annotations
        // A Lazy computes its value once, so only the first invoke does the work; a d that is not
        // a Lazy makes this cast throw.
        val qualifiersWithElementType =
            (resolverContext.d as Lazy<*>).value as JavaTypeQualifiersByElementType?
        return resolverContext.a.q.b(qualifiersWithElementType, annotations)
    }
}
