/*
 * Holds the size, color, shape and optional border settings for drawing a dot.
 */
package app.graphic

import C0.Y0_2
import C0.m0_2

data class DotGraphic(
    val size: u1.g_2 = u1.g_2(16f),
    val color: m0_2 = m0_2.f,
    val shape: Y0_2 = N.g_2.a,
    val borderWidth: u1.g_2? = null,
    val borderColor: m0_2 = m0_2.f
)
