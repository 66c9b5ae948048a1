/*
 * Treats two PelleRen states as equal when their slugs match, and any non-visible state counts as
 * a null slug.
 */
package app.navbar

import app.pelleren.PelleRenState

class SlugEqualityPredicate : (PelleRenState, PelleRenState) -> Boolean {
    override operator fun invoke(current: PelleRenState, next: PelleRenState): Boolean {
        val currentSlug = (current as? PelleRenState.Visible)?.state?.slug
        val nextSlug = (next as? PelleRenState.Visible)?.state?.slug
        return currentSlug == nextSlug
    }
}
