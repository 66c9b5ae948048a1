/*
 * Holds the count, minimum, maximum and mean of samples. EMPTY starts the minimum at the largest
 * Double and the maximum at the lowest.
 */
package app.vitals

data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    companion object {
        val EMPTY = VitalInfo(0, Double.MAX_VALUE, -Double.MAX_VALUE, 0.0)
    }
}
