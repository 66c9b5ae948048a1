/*
 * Both branches cast payload and p1 without checks, so a kind that does not match its payload
 * throws ClassCastException. The non-zero branch reads two packed Long positions from the
 * selection. It turns their carets and line tops into one rectangle, then hands that rectangle and
 * layer to the final B0.g_2.a call.
 */
package wellaria.ui

import B0.f_2
import T0.z_2
import Z.c1_2
import app.ui.callbacks2.VoucherUiModel
import com.melvotec.consumer.feature.wellaria.WellaRiaViewEvent

/** Función compartida: con [kind] 0 envía la selección de un vale; si no, calcula los límites de la selección de texto. */
private class ClickOrBoundsFunction(
  private val kind: Int,
  private val payload: Any
) : Function1<Any?, Any?> {

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val onEvent = payload as (WellaRiaViewEvent) -> Unit
        val voucher = p1 as VoucherUiModel
        onEvent(WellaRiaViewEvent.OnVoucherCardSelected(voucher))
        // Unit is returned explicitly so that both branches of the when yield Any?.
        Unit
      }
      else -> {
        val state = payload as c1_2
        val layer = p1 as z_2
        boundsOf(state, layer)
      }
    }
  }

  private fun boundsOf(state: c1_2, layer: z_2): f_2? {
    val zero = f_2.e
    // A null state.d or a true p makes textBounds the zero value f_2.e.
    val textState = state.d?.takeIf { !it.p }

    val textBounds = if (textState != null) {
      val offsetMapping = state.b
      // The selection packs the start in the high 32 bits and the end in the low 32 bits, so
      // 0x0000_0003_0000_0007 gives start 3 and end 7.
      val selection = state.n().b
      val startOffset = offsetMapping.b((selection shr 32).toInt())
      val endOffset = state.b.b((state.n().b and 0xFFFF_FFFFL).toInt())

      // If state.d or c() is null, the caret value falls back to 0L, which reads as 0f in both
      // halves.
      val startCursorCursor = state.d?.c()?.let { coordinates ->
        coordinates.i0(state.l(true))
      } ?: 0L

      val endCursorCursor = state.d?.c()?.let { coordinates ->
        coordinates.i0(state.l(false))
      } ?: 0L

      // Parte superior de la línea en [offset], llevada al espacio de las coordenadas del texto.
      fun topOf(offset: Int): Float {
        val coordinates = state.d?.c() ?: return 0f
        val layoutResult = textState.d()
        val topInLayout = if (layoutResult != null) layoutResult.a.c(offset).b else 0f
        // Puts 0f in the high half and the line top in the low half of one Long, then keeps only
        // the low half of the converted result.
        val packed = (0f.toRawBits().toLong() shl 32) or (topInLayout.toRawBits().toLong() and 0xFFFF_FFFFL)
        return Float.fromBits((coordinates.i0(packed) and 0xFFFF_FFFFL).toInt())
      }

      val startLineTop = topOf(startOffset)
      val endLineTop = topOf(endOffset)

      val startCaretX = Float.fromBits((startCursorCursor shr 32).toInt())
      val endCaretX = Float.fromBits((endCursorCursor shr 32).toInt())

      // min and max keep left no greater than right when the selection runs backward: carets at x
      // 40 and 10 give left 10 and right 40.
      val left = minOf(startCaretX, endCaretX)
      val right = maxOf(startCaretX, endCaretX)

      val top = minOf(startLineTop, endLineTop)
      val bottomFromHandles = maxOf(
        Float.fromBits((startCursorCursor and 0xFFFF_FFFFL).toInt()),
        Float.fromBits((endCursorCursor and 0xFFFF_FFFFL).toInt()),
      )
      // With density 2 and handle low halves of 100 and 120, bottom is 50 + 120 = 170.
      val bottom = textState.a.g.density * 25 + bottomFromHandles

      f_2(left, top, right, bottom)
    } else {
      zero
    }

    val containerGraphicsLayer = state.d?.c()
    // The result is null when state.d or its c() is null, and the zero value when either b() check
    // is false.
    return containerGraphicsLayer?.let { txt ->
      if (txt.b() && layer.b()) {
        val txtTopLeft = textBounds.d()
        B0.g_2.a(layer.V(T0.A_2.c(txt), txtTopLeft), textBounds.c())
      } else {
        zero
      }
    }
  }
}
