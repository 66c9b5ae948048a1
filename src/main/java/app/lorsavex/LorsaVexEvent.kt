/*
 * Sealed root of this feature's events; implementers must share its module and package.
 */
package app.lorsavex

internal sealed interface LorsaVexEvent
