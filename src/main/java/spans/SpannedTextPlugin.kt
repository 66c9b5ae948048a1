/*
 * Plugin that installs the drawable span handler and registers j_2 for n_2. In d it schedules
 * drawables only when the text's hash differs from the one stored on the view. It then attaches
 * one attach-state listener per view and gives each drawable holder a callback built for the view
 * and the holder's bounds. In j it hands the view to e_2.b.
 */
package spans

import Cs.f_2
import Cs.i_2
import Ns.e_2
import Ns.j_2
import Xv.n_2
import android.text.SpannableStringBuilder
import android.widget.TextView
import l6.l_2
import z6.d_2

class SpannedTextPlugin internal constructor(
  imageLoader: l_2,
  drawablePlugin: ImageContextHolder,
  private val handler: DrawableSpanHandler
) : Cs.a_2() {
  override fun b(builder: f_2.a_2) {
    builder.b = handler
  }
  override fun i(registry: i_2.a_2) {
    registry.a(n_2::class.java, j_2())
  }
  override fun d(textView: TextView) {
    // Drawables are only rescheduled when the text has changed since the last pass
    val existing = textView.getTag(R.id.markwon_drawables_scheduler_last_text) as Int?
    val invalidate =
      (existing == null) || (existing != textView.text.hashCode())
    if (invalidate) {
      textView.setTag(R.id.markwon_drawables_scheduler_last_text, textView.text.hashCode())
      val drawables = e_2.a(textView)
      if (drawables != null && !drawables.isEmpty()) {
        // The stored listener tag keeps repeated passes from adding a second attach listener to
        // the same view.
        if (textView.getTag(R.id.markwon_drawables_scheduler) == null) {
          val attachListener = Ns.d_2(textView)
          textView.addOnAttachStateChangeListener(attachListener)
          textView.setTag(R.id.markwon_drawables_scheduler, attachListener)
        }
        // One callback is shared by every drawable in this pass.
        val drawableCallback = e_2.b_2(textView)
        for (drawable in drawables) {
          val drawableHolder: Ns.a_2 = drawable.b
          val cs = e_2.a_2(
            textView,
            drawableCallback,
            drawableHolder.bounds
          )
          drawableHolder.c(cs)
        }
      }
    }
  }

  override fun j(
    textView: TextView,
    spannable: SpannableStringBuilder
  ) {
    e_2.b(textView)
  }

  companion object {
    /**
     * One map is shared by every plugin and handler instance. Entries are added when requests
     * start and removed on dispose, success or error.
     */
    val drawableCache: HashMap<Ns.a_2, d_2> = HashMap(2)
  }
}
