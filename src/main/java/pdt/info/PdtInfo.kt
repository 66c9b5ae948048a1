/*
 * Pairs a PDT number with the display text built from it.
 */
package pdt.info

public data class PdtInfo(
    public final val pdt: Int,
    public final val text: String
)
