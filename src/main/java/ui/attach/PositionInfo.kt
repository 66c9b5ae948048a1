/*
 * Bundles a start and end position with the Balloon they belong to.
 */
package ui.attach

import app.tooltip.Balloon

class PositionInfo(
    val start: Int,
    val end: Int,
    val balloon: Balloon
)
