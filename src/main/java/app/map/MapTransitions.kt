/*
 * Holds one shared i_2 built around HeaderButtonContent, which ScreenHeader uses as its button
 * content.
 */
package app.map

import p0.i_2

object MapTransitions {
    val fadeSpec = i_2(false, 2072823385, HeaderButtonContent())
}
