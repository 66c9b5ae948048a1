/*
 * Maps visible products to snapshots, and the set drops any equal duplicates before the candidate
 * processor handles their visibility.
 */
package ui2

import app.layout.VisibleProduct
import listing.toSnapshot

internal suspend fun CategoryDetailsViewModel.submitItems(items: List<VisibleProduct>) {
        val snapshots = items.map { it.toSnapshot() }.toSet()
        candidateProcessor.processVisibility(snapshots)
    }
