/*
 * Turns a visible product into a preload Candidate with score 1.0, stamped with the current
 * wall-clock millis.
 */
package app.layout

import app.preload.Candidate

internal fun VisibleProduct.toSnapshot(): Candidate {
    return Candidate(
        sku = productTileState.sku,
        trackingOrigin = productTileState.trackingOrigin,
        score = 1.0,
        seenAtMillis = System.currentTimeMillis(),
    )
}
