/*
 * Callback contract that receives one ad slot event per impression.
 */
package app.preload

interface ImpressionListener {
    fun onImpression(adSlotEvent: AdSlotEvent)
}
