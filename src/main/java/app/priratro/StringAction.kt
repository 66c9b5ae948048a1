/*
 * An SduiAction that carries only a string.
 */
package app.priratro

data class StringAction(val action: String) : SduiAction
