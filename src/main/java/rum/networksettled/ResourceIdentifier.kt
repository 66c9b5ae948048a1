/*
 * A predicate contract that decides whether a resource context counts as matched.
 */
package rum.networksettled

interface ResourceIdentifier {
    fun identifies(resourceContext: NetworkSettledResourceContext): Boolean
}
