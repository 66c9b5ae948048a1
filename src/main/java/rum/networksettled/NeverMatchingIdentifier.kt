/*
 * A ResourceIdentifier that rejects every resource, whatever its context holds.
 */
package rum.networksettled

internal class NeverMatchingIdentifier : ResourceIdentifier {
    override fun identifies(resourceContext: NetworkSettledResourceContext): Boolean {
        return false
    }
}
