/*
 * Wraps the sections that HomeSectionsLoader.loadSections returns on success.
 */
package app.delivery2

import app.cart.model.Section

data class HomeSectionsOutput(
    val homeSections: List<Section>,
) {
    override fun toString(): String = "Output(homeSections=$homeSections)"
}
