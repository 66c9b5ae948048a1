/*
 * Receives each VitalInfo summary through one callback method.
 */
package app.vitals

fun interface VitalInfoListener {
    fun onVitalInfo(vitalInfo: VitalInfo)
}
