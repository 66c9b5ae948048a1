/*
 * Maps an FqName to a fragment taken from provider.d(fqName). A null result is passed straight
 * back; otherwise K0 is called on the fragment with the provider's d property before it is
 * returned.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AbstractDeserializedPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl

internal class PackageFragmentLoader(
    private val provider: AbstractDeserializedPackageFragmentProvider,
) : (FqName) -> DeserializedPackageFragmentImpl? {
    override fun invoke(fqName: FqName): DeserializedPackageFragmentImpl? {
        val fragment = provider.d(fqName) ?: return null
        val components = provider.d
        fragment.K0(components)
        return fragment
    }
}
