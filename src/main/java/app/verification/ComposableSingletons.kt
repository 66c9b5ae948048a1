/*
 * Holds one shared p0.i_2 instance built around FunctionAdapter2 with kind 0, the overlay branch.
 */
package app.verification

internal object ComposableSingletons {
    @JvmField
    val loadingOverlay: p0.i_2 = p0.i_2(false, 1221522286, FunctionAdapter2(0))
}
