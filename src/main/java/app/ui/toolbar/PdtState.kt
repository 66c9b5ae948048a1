/*
 * State holding a label and clickability; DeliveryButton reads text and isClickable but not pdt.
 */
package app.ui.toolbar

data class PdtState(
  val pdt: Int?,
  val text: String?,
  val isClickable: Boolean,
) : ButtonState(key = "show_PDT") {
  override fun toString(): String = "Pdt(pdt=$pdt, text=$text, isClickable=$isClickable)"
}
