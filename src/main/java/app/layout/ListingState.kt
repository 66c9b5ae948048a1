package app.layout

import Pt.e_2
import Qt.k_2

/**
 * Items default to k_2.c, so a state can be built with no arguments.
 */
internal data class ListingState(
    val listItems: e_2<ButtonStyleHost> = k_2.c,
)
