package app.layout

import candidates.Candidate

/**
 * Score is always 1.0 and the timestamp is taken at call time, so two snapshots of one product
 * differ.
 */
internal fun VisibleProduct.toSnapshot(): Candidate {
    return Candidate(
        sku = productTileState.sku,
        origin = productTileState.trackingOrigin,
        score = 1.0,
        timestamp = System.currentTimeMillis(),
    )
}
